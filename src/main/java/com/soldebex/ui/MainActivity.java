/*
 * A one-button screen whose click starts a MultiModePay purchase with fixed game, item, price and
 * pay-code values; SmsToastCallBack turns the result into a toast.
 */
package com.soldebex.ui;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;

// The payment SDK's check screen: one button that pays the 888-gold item
public class MainActivity extends Activity {

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		Button pay = new Button(this);
		pay.setText("购买888金币");
		pay.setOnClickListener(new View.OnClickListener() {
			public void onClick(View v) {
				// The price goes in as a string, and the pay code alone becomes the SMS body.
				MultiModePay.getInstance().sms(MainActivity.this, "ExampleGames", "400-0000-000", "二战坦克",
						"888金币", "2", "<CU_PAYCODE_GOLD>", new SmsToastCallBack(MainActivity.this));
			}
		});
		setContentView(pay);
	}
}
