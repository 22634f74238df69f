package com.cmcc.core.assetsbuild;

import com.cmcc.core.assetsbuild.api.AssetsBuildCoreApi;
import com.cmcc.core.assetsbuild.bo.ReqInfo;
import org.apache.dubbo.config.ReferenceConfig;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.boot.test.context.SpringBootTest;
import org.springframework.jdbc.core.JdbcTemplate;

/**
 * Starts the service as the program does and calls it through a Dubbo reference to its provider.
 */
@SpringBootTest(classes = AssetsBuildCoreApplication.class)
public abstract class ServiceTestBase {

    protected static final long TENANT = 10000L;
    protected static final long OTHER_TENANT = 20000L;

    /**
     * Static, so a single reference is shared by every test class in the JVM.
     */
    private static AssetsBuildCoreApi api;

    @Autowired
    protected JdbcTemplate jdbc;

    protected static synchronized AssetsBuildCoreApi api() {
        if (api == null) {
            ReferenceConfig<AssetsBuildCoreApi> reference = new ReferenceConfig<>();
            reference.setInterface(AssetsBuildCoreApi.class);
            reference.setUrl("dubbo://127.0.0.1:20880");
            reference.setTimeout(60000);
            api = reference.get();
        }
        return api;
    }

    /**
     * Page and limit are left unset here; tests that page set them on the returned ReqInfo.
     */
    protected static <T> ReqInfo<T> req(long tenantId, T data) {
        ReqInfo<T> info = new ReqInfo<>();
        info.setTenantId(tenantId);
        info.setUserId("tester");
        info.setReqData(data);
        return info;
    }
}
