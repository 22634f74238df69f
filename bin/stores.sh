#!/usr/bin/env bash
# Brings up what the service needs, idempotent: MariaDB with the database and user of
# application.properties, and the Elasticsearch stand-in of stubs/elasticsearch; waits until both answer.
set -eu
cd "$(dirname "$0")/.."
props=src/main/resources/application.properties
prop() { sed -n "s/^$1=//p" "$props"; }
db=$(prop spring.datasource.url | sed 's#.*/##; s#?.*##')
user=$(prop spring.datasource.username)
pass=$(prop spring.datasource.password)

if ! command -v mariadbd >/dev/null 2>&1 && ! command -v mysqld >/dev/null 2>&1; then
  apt-get update -qq
  DEBIAN_FRONTEND=noninteractive apt-get install -y -qq mariadb-server
fi
if ! mariadb-admin ping >/dev/null 2>&1; then
  service mariadb start || (mysqld_safe >/dev/null 2>&1 &)
fi
for _ in $(seq 60); do mariadb-admin ping >/dev/null 2>&1 && break; sleep 1; done
mariadb -e "CREATE DATABASE IF NOT EXISTS \`$db\` DEFAULT CHARACTER SET utf8mb4;
  CREATE USER IF NOT EXISTS '$user'@'localhost' IDENTIFIED BY '$pass';
  CREATE USER IF NOT EXISTS '$user'@'127.0.0.1' IDENTIFIED BY '$pass';
  GRANT ALL ON \`$db\`.* TO '$user'@'localhost';
  GRANT ALL ON \`$db\`.* TO '$user'@'127.0.0.1';"

es=$(prop elasticsearch.rest.hostNames)
if ! curl -sf "http://$es" >/dev/null; then
  mvn -B -q -f stubs/elasticsearch/pom.xml compile
  MAVEN_OPTS="-Xmx1g" nohup mvn -B -q -f stubs/elasticsearch/pom.xml exec:java > target-es.log 2>&1 &
fi
for _ in $(seq 180); do curl -sf "http://$es/_cluster/health?wait_for_status=yellow&timeout=1s" >/dev/null && break; sleep 1; done
curl -sf "http://$es" >/dev/null || { echo "the Elasticsearch stand-in did not answer; see target-es.log"; exit 1; }
echo "MariaDB and Elasticsearch are up"
