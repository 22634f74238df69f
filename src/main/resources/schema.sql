CREATE TABLE IF NOT EXISTS answer (
    answer_id BIGINT AUTO_INCREMENT PRIMARY KEY,
    tenant_id BIGINT NOT NULL,
    session_id VARCHAR(64),
    answer_type_name VARCHAR(128),
    answer_type_code VARCHAR(64),
    answer_use_desc VARCHAR(512),
    answer_content TEXT,
    answer_score DOUBLE,
    answer_ext_info TEXT,
    like_count INT NOT NULL DEFAULT 0,
    unlike_count INT NOT NULL DEFAULT 0,
    answer_status INT,
    create_time DATETIME,
    update_time DATETIME,
    source VARCHAR(64),
    staff_no VARCHAR(64),
    ext1 VARCHAR(255),
    ext2 VARCHAR(255),
    ext3 VARCHAR(255),
    ext4 VARCHAR(255)
);

CREATE TABLE IF NOT EXISTS answer_type (
    answer_type_id INT AUTO_INCREMENT PRIMARY KEY,
    tenant_id INT NOT NULL,
    answer_type_name VARCHAR(128),
    answer_type_code VARCHAR(64)
);

CREATE TABLE IF NOT EXISTS busi_count_num_day (
    auto_id BIGINT AUTO_INCREMENT PRIMARY KEY,
    count_type VARCHAR(64),
    count_num INT,
    count_date VARCHAR(8),
    create_time DATETIME,
    tenant_id INT NOT NULL
);

CREATE TABLE IF NOT EXISTS busi_failed_report_day (
    report_id INT AUTO_INCREMENT PRIMARY KEY,
    failed_type VARCHAR(64),
    tenant_id INT NOT NULL,
    busi_name VARCHAR(128),
    failed_count INT NOT NULL DEFAULT 0,
    failed_reason VARCHAR(255),
    avg_call_sec DOUBLE,
    report_day VARCHAR(8),
    create_time DATETIME
);

CREATE TABLE IF NOT EXISTS hot_question_report (
    id BIGINT AUTO_INCREMENT PRIMARY KEY,
    tenant_id INT NOT NULL,
    busi_name VARCHAR(128),
    call_question VARCHAR(128),
    question_reason VARCHAR(255),
    question_count INT NOT NULL DEFAULT 0,
    with_last_day VARCHAR(8),
    report_day VARCHAR(8),
    create_time DATETIME
);

CREATE TABLE IF NOT EXISTS user_session (
    auto_id BIGINT PRIMARY KEY,
    tenant_id INT NOT NULL,
    session_id VARCHAR(64),
    session_type VARCHAR(64),
    session_channel VARCHAR(64),
    user_id VARCHAR(32),
    start_time DATETIME,
    end_time DATETIME,
    call_time_sec INT,
    call_question VARCHAR(128),
    staff_no VARCHAR(64),
    busi_name VARCHAR(128),
    busi_catalog1 VARCHAR(128),
    busi_catalog2 VARCHAR(128),
    busi_catalog3 VARCHAR(128),
    busi_status VARCHAR(32),
    keywords VARCHAR(512),
    is_hot VARCHAR(8),
    is_new VARCHAR(8),
    is_important VARCHAR(8),
    is_gen_work_order VARCHAR(8),
    analyse_status VARCHAR(32),
    analyse_reason VARCHAR(255),
    session_summary TEXT,
    province_name VARCHAR(64),
    province_code VARCHAR(32),
    city_name VARCHAR(64),
    city_code VARCHAR(32),
    user_addr VARCHAR(255),
    user_info TEXT,
    phone_package VARCHAR(255),
    create_time DATETIME,
    session_detail TEXT,
    answer_content TEXT,
    ext_info TEXT
);
