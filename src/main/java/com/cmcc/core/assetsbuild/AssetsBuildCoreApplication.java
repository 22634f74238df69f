package com.cmcc.core.assetsbuild;

import com.cmcc.core.assetsbuild.bo.constants.EsSearchDataCache;
import org.apache.dubbo.config.spring.context.annotation.EnableDubbo;
import org.springframework.boot.SpringApplication;
import org.springframework.boot.autoconfigure.SpringBootApplication;

import javax.annotation.PostConstruct;
import javax.annotation.PreDestroy;

/**
 * Starts the service: the Dubbo provider of AssetsBuildCoreApi on MariaDB and Elasticsearch.
 */
@SpringBootApplication
@EnableDubbo
public class AssetsBuildCoreApplication {

    public static void main(String[] args) {
        SpringApplication.run(AssetsBuildCoreApplication.class, args);
    }

    private Thread sweeper;

    /**
     * The sweeper of the search cache runs until interrupted, so it runs on a daemon thread of its own.
     */
    @PostConstruct
    public void startCacheSweeper() {
        sweeper = new Thread(EsSearchDataCache::ClearCacheData, "es-search-cache-sweeper");
        sweeper.setDaemon(true);
        sweeper.start();
    }

    /** Stops the sweeper when the service stops. */
    @PreDestroy
    public void stopCacheSweeper() {
        sweeper.interrupt();
    }
}
