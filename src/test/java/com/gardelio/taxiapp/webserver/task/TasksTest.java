/*
 * Runs each task against a StubServer started fresh for every test, so changes one test makes,
 * such as a cancelled driver or a new password, do not carry into the next. The proxy host is set
 * once, and each test points the proxy port at its own server, so tasks keep their own host names
 * yet reach the stub. Answer is both callback and wait: run executes the task and waits up to ten
 * seconds for either answer, and ok also requires success.
 */
package com.gardelio.taxiapp.webserver.task;

import com.cc680.http.BackendServerManager;
import com.gardelio.taxiapp.webserver.callback.MyAppServerCallBack;
import com.gardelio.taxiapp.webserver.processor.UserBaseTaskProcessor;
import com.gardelio.taxiapp.webserver.request.GpsInfoBodyJO;
import com.gardelio.taxiapp.webserver.request.UpdateUserBodyJO;
import com.gardelio.taxiapp.webserver.result.SendResJO;
import com.gardelio.taxiapp.webserver.result.UserBaseEntity;
import com.gardelio.taxiapp.webserver.result.VoiceEntity;
import com.gardelio.taxiapp.webserver.url.EnvUrlManager;
import org.junit.After;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import server.StubServer;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.PrintStream;
import java.net.ServerSocket;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.concurrent.CountDownLatch;

import static java.util.concurrent.TimeUnit.SECONDS;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

/**
 * Each task through BaseTask against the stand-in back end (stubs/server), reached through the proxy setting.
 */
public class TasksTest {

    /**
     * These must agree with the drivers seeded from stubs/server/data.json; the login test expects
     * Wang Lei and TEL for ID.
     */
    private static final String ID = "110101199001011234", PASSWORD = "123456", TEL = "13800000001";
    private static final String ID2 = "310101198505052345", PASSWORD2 = "abcdef";

    private StubServer server;

    @BeforeClass
    public static void init() {
        EnvUrlManager.init();
        // Only the host is fixed here; each test sets the port in start, since every server takes
        // its own free port.
        System.setProperty("http.proxyHost", "127.0.0.1");
    }

    @Before
    public void start() throws Exception {
        // Port 0 asks for a free port. Each new server reloads the seed data, so every test starts
        // from the same drivers and with no SMS codes.
        server = new StubServer(0);
        System.setProperty("http.proxyPort", String.valueOf(server.port()));
    }

    @After
    public void stop() {
        server.stop();
    }

    /** The app's callback, waited for. */
    static class Answer<T> extends MyAppServerCallBack<T> {
        final CountDownLatch done = new CountDownLatch(1);
        T result;
        int code;
        String msg;

        @Override
        public void onSuccess(T result) {
            this.result = result;
            done.countDown();
        }

        @Override
        public void onFailure(int code, String msg) {
            this.code = code;
            this.msg = msg;
            done.countDown();
        }

        Answer<T> run(BaseTask task) throws InterruptedException {
            task.execute();
            // Fails the test when neither callback has run within ten seconds, rather than waiting
            // forever.
            assertTrue("no answer", done.await(10, SECONDS));
            return this;
        }

        T ok(BaseTask task) throws InterruptedException {
            // code stays 0 until onFailure sets it, so ok treats 0 as success and shows the
            // server's message otherwise.
            assertEquals("failed: " + run(task).msg, 0, code);
            return result;
        }
    }

    private static UserLoginTask.BodyJO login(String idCard, String password) {
        UserLoginTask.BodyJO body = new UserLoginTask.BodyJO();
        body.idCard = idCard;
        body.password = password;
        // The push token is derived from the id card, so after login renewPush can find the driver
        // by a token such as push-110101199001011234.
        body.pushToken = "push-" + idCard;
        return body;
    }

    private static Answer<UserBaseEntity> loginAnswer(String idCard, String password) throws InterruptedException {
        // The empty braces create an anonymous subclass, which keeps UserBaseEntity for BaseTask's
        // resultType; every Answer in this class is made the same way.
        Answer<UserBaseEntity> answer = new Answer<UserBaseEntity>() {};
        return answer.run(new UserLoginTask(false, login(idCard, password), answer));
    }

    private static UploadFileTask.BodyJO file() throws Exception {
        File file = File.createTempFile("head", ".jpg");
        file.deleteOnExit();
        // Three arbitrary bytes are enough; the upload checks look only at the name, URL and
        // status.
        Files.write(file.toPath(), new byte[]{1, 2, 3});
        UploadFileTask.BodyJO body = new UploadFileTask.BodyJO();
        body.filePath = file.getPath();
        return body;
    }

    @Test
    public void loginAnswersTheDriverAndKeepsIt() throws Exception {
        UserBaseEntity user = loginAnswer(ID, PASSWORD).result;
        assertEquals("Wang Lei", user.userName);
        assertEquals(TEL, user.userTel);
        // assertSame shows that the processor received the very object that onSuccess received.
        assertSame(user, UserBaseTaskProcessor.getLoginUser());
    }

    @Test
    public void logout() throws Exception {
        UserLogoutTask.BodyJO body = new UserLogoutTask.BodyJO();
        body.idCard = ID;
        Answer<UserLogoutTask.ResJO> answer = new Answer<UserLogoutTask.ResJO>() {};
        assertNotNull(answer.ok(new UserLogoutTask(false, body, answer)));
    }

    @Test
    public void cancelRemovesTheDriver() throws Exception {
        UserCancelTask.BodyJO body = new UserCancelTask.BodyJO();
        body.idCard = ID2;
        Answer<UserCancelTask.ResJO> answer = new Answer<UserCancelTask.ResJO>() {};
        answer.ok(new UserCancelTask(false, body, answer));
        // After the cancel the driver is gone from the stub, so logging in with its old password
        // answers 401.
        assertEquals(401, loginAnswer(ID2, PASSWORD2).code);
    }

    @Test
    public void renewPushSendsTheBodyAsQuery() throws Exception {
        // Login stores the token push-ID on the driver, and renewPush then looks the driver up by
        // that token.
        loginAnswer(ID, PASSWORD);
        RenewPushTask.BodyJO body = new RenewPushTask.BodyJO();
        body.pushTyp = 1;
        body.token = "push-" + ID;
        Answer<RenewPushTask.ResJO> answer = new Answer<RenewPushTask.ResJO>() {};
        assertNotNull(answer.ok(new RenewPushTask(false, body, answer)));
    }

    @Test
    public void sysUpdate() throws Exception {
        Answer<SysUpdateTask.ResJO> answer = new Answer<SysUpdateTask.ResJO>() {};
        SysUpdateTask.ResJO update = answer.ok(new SysUpdateTask(false, answer));
        assertTrue(update.isUpdate());
        assertEquals("http://dr.taxiapp.example/app/driver-latest.apk", update.pkgUrl);
    }

    private static SendResJO sms(String mobile, Answer<SendResJO> answer) throws InterruptedException {
        SendSmsTask.SendBodyJO body = new SendSmsTask.SendBodyJO();
        body.mobile = mobile;
        return answer.run(new SendSmsTask(false, body, answer)).result;
    }

    @Test
    public void sendSms() throws Exception {
        SendResJO sent = sms(TEL, new Answer<SendResJO>() {});
        assertEquals(TEL, sent.mobile);
        // The stub answers 300 as the expiry for every code.
        assertEquals(300, sent.expireSecond);
    }

    private static UpPswTask.BodyJO newPassword(String validateCode) {
        UpPswTask.BodyJO body = new UpPswTask.BodyJO();
        body.userTel = TEL;
        body.validateCode = validateCode;
        body.password = "654321";
        return body;
    }

    @Test
    public void updatePasswordWithTheSmsCode() throws Exception {
        // The stub runs in this JVM and prints the code before it answers, and sms waits for that
        // answer, so the buffer holds the line by the time System.out is restored; finally
        // restores it even if the request fails.
        PrintStream out = System.out;
        ByteArrayOutputStream gateway = new ByteArrayOutputStream();
        System.setOut(new PrintStream(gateway, true));
        try {
            sms(TEL, new Answer<SendResJO>() {});
        } finally {
            System.setOut(out);
        }
        // Keeps only the six digits after the prefix, e.g. output SMS to 13800000001: 042117 gives
        // 042117. If no such line was printed, the whole output stays and the password change then
        // fails.
        String code = gateway.toString().replaceAll("(?s).*SMS to " + TEL + ": (\\d{6}).*", "$1");
        Answer<UpPswTask.ResJO> answer = new Answer<UpPswTask.ResJO>() {};
        answer.ok(new UpPswTask(false, newPassword(code), answer));
        // Logging in with the new password shows that the stub stored it.
        assertEquals(0, loginAnswer(ID, "654321").code);
    }

    @Test
    public void upGps() throws Exception {
        GpsInfoBodyJO body = new GpsInfoBodyJO();
        body.idCard = ID;
        body.latitude = 39.9;
        body.longitude = 116.4;
        Answer<UpGpsTask.ResJO> answer = new Answer<UpGpsTask.ResJO>() {};
        assertNotNull(answer.ok(new UpGpsTask(false, body, answer)));
    }

    @Test
    public void upUserChangesWhatLoginAnswers() throws Exception {
        UpdateUserBodyJO body = new UpdateUserBodyJO();
        body.idCard = ID;
        body.userName = "Wang Lei Jr";
        Answer<UpUserTask.ResJO> answer = new Answer<UpUserTask.ResJO>() {};
        answer.ok(new UpUserTask(false, body, answer));
        // The name change is checked through a fresh login, since updateUserInfo answers an empty
        // object.
        assertEquals("Wang Lei Jr", loginAnswer(ID, PASSWORD).result.userName);
    }

    @Test
    public void voiceSetting() throws Exception {
        VoiceSettingTask.BodyJO body = new VoiceSettingTask.BodyJO();
        body.idCard = ID;
        body.isPush = 2;
        body.pushSince = 60L;
        Answer<VoiceEntity> answer = new Answer<VoiceEntity>() {};
        VoiceEntity voice = answer.ok(new VoiceSettingTask(false, body, answer));
        assertEquals(Integer.valueOf(2), voice.isPush);
        assertEquals(Long.valueOf(60), voice.pushSince);
    }

    @Test
    public void homeAdAnswersTheHomeAds() throws Exception {
        Answer<ReqHomeAdTask.ResJO> answer = new Answer<ReqHomeAdTask.ResJO>() {};
        ReqHomeAdTask.ResJO ads = answer.ok(new ReqHomeAdTask(false, answer));
        assertEquals(2, ads.adList.size());
        assertEquals("Night shift bonus", ads.adList.get(0).title);
    }

    @Test
    public void rewardsOfTheDays() throws Exception {
        RewardTask.BodyJO body = new RewardTask.BodyJO();
        body.idCard = ID;
        body.startTime = "2026-12-01";
        body.endTime = "2026-12-10";
        body.pageTime = "p1";
        Answer<RewardTask.ResJO> answer = new Answer<RewardTask.ResJO>() {};
        RewardTask.ResJO rewards = answer.ok(new RewardTask(false, body, answer));
        assertEquals(2, rewards.dtos.size());
        assertEquals("12.50", rewards.activityFeeTotal);
        // The stub echoes pageTime back unchanged.
        assertEquals("p1", rewards.pageTime);
    }

    @Test
    public void uploadFile() throws Exception {
        UploadFileTask.BodyJO body = file();
        Answer<ArrayList<UploadFileTask.ResJO>> answer = new Answer<ArrayList<UploadFileTask.ResJO>>() {};
        // The reply is a JSON array, so the callback's type argument is ArrayList<ResJO>, and the
        // single uploaded file is element 0.
        UploadFileTask.ResJO uploaded = answer.ok(new UploadFileTask(false, body, answer)).get(0);
        assertTrue(uploaded.isSuccess());
        assertEquals(new File(body.filePath).getName(), uploaded.fileName);
        // The stub builds the URL from the request's Host header, so it names the host the task
        // addressed rather than the proxy's address.
        assertEquals("http://file.taxiapp.example/files/" + uploaded.fileName, uploaded.url);
    }

    @Test
    public void syncUploadHasAnsweredWhenExecuteReturns() throws Exception {
        Answer<ArrayList<UploadFileTask.ResJO>> answer = new Answer<ArrayList<UploadFileTask.ResJO>>() {};
        // The assertions right after execute need the callback to have run already on this thread,
        // because no await is made.
        new UploadFileTask(false, true, file(), answer).execute();
        assertEquals(0, answer.done.getCount());
        assertTrue(answer.result.get(0).isSuccess());
    }

    @Test
    public void errorsAnswerTheStatusAndReason() throws Exception {
        Answer<UserBaseEntity> login = loginAnswer(ID, "wrong");
        assertEquals(401, login.code);
        assertEquals("wrong id card or password", login.msg);

        Answer<SendResJO> sms = new Answer<SendResJO>() {};
        // An empty mobile fails the stub's required-field check with 400.
        sms("", sms);
        assertEquals(400, sms.code);

        Answer<UpPswTask.ResJO> password = new Answer<UpPswTask.ResJO>() {};
        // No code was sent to TEL on this test's server, so any code, 000000 here, answers 400.
        assertEquals(400, password.run(new UpPswTask(false, newPassword("000000"), password)).code);
    }

    @Test
    public void noServerAnswersMinusOne() throws Exception {
        int port;
        // Binding port 0 and closing the socket at once gives a port that most likely has no
        // listener, so the connection is refused.
        try (ServerSocket closed = new ServerSocket(0)) {
            port = closed.getLocalPort();
        }
        BackendServerManager.init("http://127.0.0.1:" + port, true);
        try {
            Answer<SysUpdateTask.ResJO> answer = new Answer<SysUpdateTask.ResJO>() {};
            answer.run(new SysUpdateTask(false, answer));
            assertEquals(-1, answer.code);
            assertNotNull(answer.msg);
        } finally {
            // Restores the environment's host for the tests that follow, even when an assertion
            // fails.
            EnvUrlManager.init();
        }
    }
}
