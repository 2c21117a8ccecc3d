package com.velvifen.miyou.sessions.pay;

import android.app.Activity;

public class ChargePayNewActivity extends Activity {
}
