/*
 * Replaces both test tenants' answer types, then checks that getAnswerTypeList returns only
 * TENANT's two types, in the order they were inserted.
 */
package com.cmcc.core.assetsbuild;

import com.cmcc.core.assetsbuild.bo.ReqInfo;
import com.cmcc.core.assetsbuild.bo.RspList;
import com.cmcc.core.assetsbuild.bo.answer.AnswerTypeRspBO;
import com.cmcc.core.assetsbuild.bo.constants.BaseConstants;
import org.junit.jupiter.api.Test;

import java.util.List;
import java.util.stream.Collectors;

import static org.junit.jupiter.api.Assertions.assertEquals;

class AnswerTypeListTest extends ServiceTestBase {

    @Test
    void listsOnlyTheTenantsAnswerTypes() {
        jdbc.update("DELETE FROM answer_type WHERE tenant_id IN (?, ?)", TENANT, OTHER_TENANT);
        jdbc.update("INSERT INTO answer_type (tenant_id, answer_type_name, answer_type_code) VALUES "
                + "(?, '资费', 'fee'), (?, '宽带', 'broadband'), (?, '其他租户', 'other')", TENANT, TENANT, OTHER_TENANT);

        // No request data is needed; the tenant id on ReqInfo alone selects the types.
        ReqInfo<Object> info = req(TENANT, null);
        RspList<AnswerTypeRspBO> rsp = api().getAnswerTypeList(info);

        assertEquals(BaseConstants.RSP_SUCCESS, rsp.getRspCode());
        assertEquals(2, rsp.getCount());
        List<String> codes = rsp.getRows().stream().map(AnswerTypeRspBO::getAnswerTypeCode).collect(Collectors.toList());
        // List equality also asserts order, so fee must come before broadband.
        assertEquals(List.of("fee", "broadband"), codes);
        // 10000 is TENANT, the tenant the request asked for.
        assertEquals(10000, rsp.getRows().get(0).getTenantId());
    }
}
