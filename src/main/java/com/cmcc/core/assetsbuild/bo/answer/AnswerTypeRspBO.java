/*
 * Returns one scene that scripted replies can be grouped under, with its id, tenant, display name
 * and code. Lombok @Data supplies accessors, equality and toString.
 */
package com.cmcc.core.assetsbuild.bo.answer;

import io.swagger.annotations.ApiModel;
import io.swagger.annotations.ApiModelProperty;
import lombok.Data;

import java.io.Serializable;

@ApiModel(value = "优秀话术场景", description = "优秀话术场景查询出参")
@Data
public class AnswerTypeRspBO implements Serializable{

    /**
     * These ids are Integer, narrower than the Long tenantId used in AnswerBO.
     */
    @ApiModelProperty(name = "answerTypeId", value = "answerTypeId", required = true, example = "1001")
    private Integer answerTypeId;

    @ApiModelProperty(name = "tenantId", value = "租户ID", required = true, example = "10000")
    private Integer tenantId;

    @ApiModelProperty(name = "answerTypeName", value = "场景名称", required = true)
    private String answerTypeName;

    @ApiModelProperty(name = "answerTypeName", value = "场景名称", required = true)
    private String answerTypeCode;

}
