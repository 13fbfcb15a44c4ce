/*
 * Stand-in for the camera QR scanner: there is no camera here. The page shows a text field,
 * filled with the EXTRA_CODE extra when the intent carries one, and returns its text as the
 * scanned code (EXTRA_RESULT) when confirmed; back cancels.
 */
package com.welbelia.utils.qrscanner;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.EditText;

import com.welbelia.Module.moduleImpl.view.base.CaBaseActivity;
import com.welbelia.wheelock.oasis.R;

public class QrScannerActivity extends CaBaseActivity {
    public static final String EXTRA_CODE = "EXTRA_CODE";
    public static final String EXTRA_RESULT = "EXTRA_RESULT";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.core_qr_scanner);
        final EditText codeEt = (EditText) findViewById(R.id.core_qr_code_et);
        codeEt.setText(getIntent().getStringExtra(EXTRA_CODE));
        findViewById(R.id.core_qr_confirm_btn).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                setResult(RESULT_OK, new Intent().putExtra(EXTRA_RESULT, codeEt.getText().toString()));
                finish();
            }
        });
    }
}
