package com.x.lib_common.model.api;

import com.x.lib_common.model.api.observer.HttpDisposableObserver;
import com.x.lib_common.model.api.observer.HttpObservable;
import com.x.lib_common.model.entity.BaseResponseBean;
import com.x.lib_common.utils.setting.SettingUtility;
import com.x.main.TestApp;
import com.x.module_ucenter.data.UcenterHttpUtils;
import com.x.module_ucenter.data.UcenterService;
import com.x.module_ucenter.data.entity.UserBean;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.net.ServerSocket;
import java.util.HashMap;
import java.util.Map;

import io.reactivex.Observable;
import retrofit2.Retrofit;
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

/** A request through HttpObservable and HttpDisposableObserver, as every presenter makes it. */
@RunWith(RobolectricTestRunner.class)
public class HttpRequestTest {
    /**
     * Empty until a callback runs; the wait ends on its first character, and a second callback
     * would append to it and fail the equality checks.
     */
    private final StringBuilder outcome = new StringBuilder();
    /**
     * Set only by onSuccess, to the parsed payload.
     */
    private Object data;

    @Before
    public void setUp() {
        TestApp.server();
    }

    @Test
    public void anAnswerWithCode200ReachesOnSuccessWithItsData() {
        request(UcenterHttpUtils.getService().login(login("zhangsan", "abc123")));
        assertEquals("success", outcome.toString());
        assertEquals("u1001", ((UserBean) data).getId());
    }

    @Test
    public void anotherCodeReachesOnFailsWithTheServersMessage() {
        request(UcenterHttpUtils.getService().login(login("zhangsan", "wrong1")));
        assertEquals("fails 400 用户名或密码错误", outcome.toString());
    }

    @Test
    public void code401LogsOutAndOpensTheLogin() {
        // Credentials are saved first so the test can see the 401 handling clear the login name.
        SettingUtility.setLoginName("zhangsan");
        SettingUtility.setUserPwd("abc123");
        Map<String, String> map = new HashMap<>();
        map.put("token", "nobody");
        map.put("oldPassword", "abc123");
        map.put("newPassword", "abc1234");
        request(UcenterHttpUtils.getService().updataPwd(map));
        assertEquals("fails 401 请先登录", outcome.toString());
        assertEquals("", SettingUtility.getLoginName());
        // The login screen is started from the application context rather than an activity, so the
        // application's shadow is where it is recorded.
        assertEquals("com.x.module_ucenter.ui.LoginActivity", shadowOf(RuntimeEnvironment.getApplication())
                .getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void nothingAnsweringReachesOnErrorAsAConnectionError() throws Exception {
        int closedPort;
        // Port 0 lets the system pick a free port; closing the socket at once leaves that port
        // with no listener, so the connection is refused.
        try (ServerSocket socket = new ServerSocket(0)) {
            closedPort = socket.getLocalPort();
        }
        UcenterService service = new Retrofit.Builder()
                .baseUrl("http://127.0.0.1:" + closedPort + "/gzapp/")
                .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
                .addConverterFactory(GsonConverterFactory.create())
                .build().create(UcenterService.class);
        request(service.login(login("zhangsan", "abc123")));
        // A refused connection reaches onError, not onFails, with code 1003.
        assertEquals("error 1003 网络连接错误", outcome.toString());
    }

    private static Map<String, String> login(String name, String pwd) {
        Map<String, String> map = new HashMap<>();
        map.put("username", name);
        map.put("password", pwd);
        map.put("deviceCode", "");
        return map;
    }

    private <T> void request(Observable<BaseResponseBean<T>> call) {
        HttpObservable.subscribeWith(call, new HttpDisposableObserver<T>() {
            @Override
            protected void onSuccess(T t) {
                data = t;
                outcome.append("success");
            }

            @Override
            protected void onFails(int code, String error) {
                outcome.append("fails ").append(code).append(' ').append(error);
            }

            @Override
            protected void onError(int code, String error) {
                outcome.append("error ").append(code).append(' ').append(error);
            }
        });
        // The call completes asynchronously; waitFor returns once any callback has written to
        // outcome.
        TestApp.waitFor(() -> outcome.length() > 0);
    }
}
