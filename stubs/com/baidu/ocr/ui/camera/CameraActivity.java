// Stand-in for the Baidu OCR UI module's com.baidu.ocr.ui.camera.CameraActivity (not served here):
// no camera or cloud OCR, so the text it would recognise is typed; OK returns it in "DATA".
package com.baidu.ocr.ui.camera;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;

public class CameraActivity extends Activity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        LinearLayout layout = new LinearLayout(this);
        layout.setOrientation(LinearLayout.VERTICAL);
        EditText text = new EditText(this);
        text.setHint("输入要识别的文字");
        Button ok = new Button(this);
        ok.setText("确定");
        ok.setOnClickListener(v -> {
            String value = text.getText().toString().trim();
            if (value.isEmpty()) {
                return;
            }
            setResult(RESULT_OK, new Intent().putExtra("DATA", value));
            finish();
        });
        layout.addView(text);
        layout.addView(ok);
        setContentView(layout);
    }
}
