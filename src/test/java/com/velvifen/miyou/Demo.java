package com.velvifen.miyou;

import org.junit.runner.JUnitCore;
import org.junit.runner.Result;
import org.junit.runner.notification.Failure;

/** Starts the app under Robolectric against the server at the base URL setting (DemoRun). */
public class Demo {
    public static void main(String[] args) {
        // DemoRun runs in Robolectric's own class loader: hand the login on as a system property.
        System.setProperty("demo.login", String.join(" ", args));
        Result result = JUnitCore.runClasses(DemoRun.class);
        for (Failure f : result.getFailures()) System.out.println(f.getTrace());
        System.exit(result.wasSuccessful() ? 0 : 1);
    }
}
