/*
 * Holds one hot-question record that ties a tenant and session to a business name, a question
 * reason and the session time. Lombok @Data generates accessors, equals and hashCode.
 */
package com.cmcc.core.assetsbuild.bo.hotquestion;

import lombok.Data;

import java.io.Serializable;
import java.util.Date;

@Data
public class HotQuestionBO implements Serializable{

    private Integer hqid;//热点问题id
    private Integer tenantId;//租户id
    private String sessionId;//会话id
    private String busiName;//业务名称
    private String questionReason;//问题原因
    private Date createTime;//创建时间
    private Date sessionTime;//会话时间

}
