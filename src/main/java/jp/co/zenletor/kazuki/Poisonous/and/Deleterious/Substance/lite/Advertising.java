/*
 * Activity that only inflates the activity_advertising layout when created; its onDestroy just
 * calls the superclass and does no other cleanup.
 */
package jp.co.zenletor.kazuki.Poisonous.and.Deleterious.Substance.lite;

import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

public class Advertising extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_advertising);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }
}
