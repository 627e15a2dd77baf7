/*
 * Logs a driver in with the first two arguments, then checks for an update, one request after the
 * other. Each Printer is both the task's callback and its wait. run starts the task and blocks
 * until onSuccess or onFailure counts the latch down, so the update check starts only after login
 * has answered. With fewer than two arguments, reading args throws before any request is made.
 */
import com.gardelio.taxiapp.webserver.callback.MyAppServerCallBack;
import com.gardelio.taxiapp.webserver.result.UserBaseEntity;
import com.gardelio.taxiapp.webserver.task.BaseTask;
import com.gardelio.taxiapp.webserver.task.SysUpdateTask;
import com.gardelio.taxiapp.webserver.task.UserLoginTask;
import com.gardelio.taxiapp.webserver.url.EnvUrlManager;
import com.google.gson.Gson;

import java.util.concurrent.CountDownLatch;

/**
 * Example: logs a driver in with the id card and password given, checks for an update, and prints both answers.
 */
public class Example {

    public static void main(String[] args) throws InterruptedException {
        EnvUrlManager.init();
        UserLoginTask.BodyJO login = new UserLoginTask.BodyJO();
        login.idCard = args[0];
        login.password = args[1];
        // The empty braces make an anonymous subclass, so BaseTask finds UserBaseEntity in its
        // generic superclass and parses the answer into it.
        Printer<UserBaseEntity> driver = new Printer<UserBaseEntity>("login") {};
        driver.run(new UserLoginTask(false, login, driver));
        Printer<SysUpdateTask.ResJO> update = new Printer<SysUpdateTask.ResJO>("update") {};
        update.run(new SysUpdateTask(false, update));
        System.exit(0);
    }

    static class Printer<T> extends MyAppServerCallBack<T> {
        private final String name;
        private final CountDownLatch done = new CountDownLatch(1);

        Printer(String name) {
            this.name = name;
        }

        void run(BaseTask task) throws InterruptedException {
            task.execute();
            done.await();
        }

        @Override
        public void onSuccess(T result) {
            System.out.println(name + ": " + new Gson().toJson(result));
            done.countDown();
        }

        @Override
        public void onFailure(int code, String msg) {
            System.out.println(name + " failed: " + code + " " + msg);
            done.countDown();
        }
    }
}
