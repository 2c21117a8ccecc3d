package com.velvifen.miyou.sessions.login.activity;

import android.app.Activity;

/** Placeholder for the launcher (login screen), replaced at merge by the real one. */
public class LoginActivity extends Activity {
}
