package com.cmcc.core.assetsbuild;

import com.cmcc.core.assetsbuild.api.AssetsBuildCoreApi;
import com.fasterxml.jackson.databind.ObjectMapper;
import org.apache.dubbo.config.ApplicationConfig;
import org.apache.dubbo.config.ReferenceConfig;
import org.apache.dubbo.config.bootstrap.DubboBootstrap;

import java.lang.reflect.Method;
import java.util.Arrays;

/**
 * The README's example, not a test: connects to the running service by url, calls the named
 * method of AssetsBuildCoreApi with the ReqInfo JSON given and prints the answer as JSON.
 * Arguments: method name, ReqInfo JSON. System properties host (127.0.0.1) and port (20880).
 */
public class ExampleCaller {

    public static void main(String[] args) throws Exception {
        String url = "dubbo://" + System.getProperty("host", "127.0.0.1") + ":" + System.getProperty("port", "20880");
        ReferenceConfig<AssetsBuildCoreApi> reference = new ReferenceConfig<>();
        reference.setInterface(AssetsBuildCoreApi.class);
        reference.setUrl(url);
        reference.setTimeout(60000);
        ApplicationConfig application = new ApplicationConfig("assets-build-example");
        application.setQosEnable(false);
        DubboBootstrap.getInstance().application(application).reference(reference).start();
        AssetsBuildCoreApi api = reference.get();

        Method method = Arrays.stream(AssetsBuildCoreApi.class.getMethods())
                .filter(m -> m.getName().equals(args[0])).findFirst()
                .orElseThrow(() -> new IllegalArgumentException("no such method: " + args[0]));
        ObjectMapper mapper = new ObjectMapper();
        Object info = mapper.readValue(args[1], mapper.constructType(method.getGenericParameterTypes()[0]));
        System.out.println(mapper.writeValueAsString(method.invoke(api, info)));
        System.exit(0);
    }
}
