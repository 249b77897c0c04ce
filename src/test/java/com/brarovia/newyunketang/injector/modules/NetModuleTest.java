/*
 * Checks what NetModule's OkHttp client adds to every request. Common query parameters and headers
 * are added. A signed-in user's OAuth tokens go into the query except on sign-in style calls. Some
 * ApiService forms are packed into one raw field while the server still sees the decoded values.
 * The test server records each request, so every check reads server.last().
 */
package com.brarovia.newyunketang.injector.modules;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import com.brarovia.backend.SchoolServer;
import com.brarovia.newyunketang.AppCase;
import com.brarovia.newyunketang.model.api.ApiService;
import com.brarovia.newyunketang.utils.NetComponentHelper;
import com.brarovia.newyunketang.utils.ParamHelper;
import com.brarovia.newyunketang.utils.UserManager;

import org.junit.Test;

import java.util.Arrays;

import okhttp3.FormBody;
import okhttp3.OkHttpClient;
import okhttp3.Request;

public class NetModuleTest extends AppCase {

    /**
     * A fresh client from NetModule posts straight to the test server, so its interceptors run
     * without ApiService, and the server's record of that one request is returned.
     */
    private SchoolServer.Received send(String path, FormBody body) throws Exception {
        OkHttpClient client = new NetModule().provideOkHttpClient();
        client.newCall(new Request.Builder().url("http://127.0.0.1:" + server.getPort() + path).post(body).build()).execute().close();
        return server.last();
    }

    @Test
    public void commonParametersHeadersAndFormPacking() throws Exception {
        ApiService api = NetComponentHelper.getNetComponent().getApiService();
        // The login call travels through the same client, and the test blocks until it returns, so
        // server.last() is the login request.
        api.login("agt-2149-7f3a9c", "student", "123456", 2149, "mac").blockingFirst();
        SchoolServer.Received login = server.last();
        assertEquals(ParamHelper.getId(), login.query().get("update"));
        assertEquals("1", login.query().get("isCustomMade"));
        // The login form goes out as a single raw field named key, while the server's decoded form
        // still exposes password.
        assertEquals(Arrays.asList("key"), login.rawFormNames());
        assertEquals("123456", login.form().get("password"));
        assertEquals("226", login.headers().get("version"));
        assertEquals("v2", login.headers().get("version_fl"));
        assertTrue(login.headers().get("user-agent").startsWith("YKTAndroid/4.3.9.5"));
        assertEquals("agt-2149-7f3a9c", login.headers().get("agencytoken"));
        // No OAuth token is added here, because no user is signed in yet.
        assertNull(login.query().get("oauth_token"));

        // Forms posted directly to these paths keep their own field names unpacked. An oauth_token
        // already in the form stays there. With no token passed, the agencytoken header is sent
        // but empty.
        SchoolServer.Received plain = send("/index.php?act=x", new FormBody.Builder().add("oauth_token", "t").add("a", "1").build());
        assertEquals(Arrays.asList("oauth_token", "a"), plain.rawFormNames());
        assertEquals(Arrays.asList("a"), send("/api/index.php?act=x", new FormBody.Builder().add("a", "1").build()).rawFormNames());
        assertEquals("", plain.headers().get("agencytoken"));
    }

    @Test
    public void loginTokensAreAddedExceptForTheSignInActs() {
        login();
        ApiService api = NetComponentHelper.getNetComponent().getApiService();
        String token = UserManager.getInstance().getLoginUser().getOauth_token();
        // After login, an ordinary call gets the user's oauth_token and oauth_token_secret in the
        // query and the agency token header.
        api.loadBanner().blockingFirst();
        assertEquals(token, server.last().query().get("oauth_token"));
        assertEquals(UserManager.getInstance().getLoginUser().getOauth_token_secret(), server.last().query().get("oauth_token_secret"));
        assertEquals("agt-2149-7f3a9c", server.last().headers().get("agencytoken"));
        // aboutSchool is left without login tokens.
        api.aboutSchool(2149).blockingFirst();
        assertNull(server.last().query().get("oauth_token"));
        // checkVIP's explicit token t is what reaches the query, not the signed-in user's.
        api.checkVIP("s", "t").blockingFirst();
        assertEquals("t", server.last().query().get("oauth_token"));
        api.readMessage("7001,7002").blockingFirst();
        assertEquals("7001,7002", server.last().form().get("ids"));
        // readMessage's form is packed as well, so ids appears only in the decoded form and not
        // among the raw field names.
        assertFalse(server.last().rawFormNames().contains("ids"));
    }
}
