/*
 * Shows a message field and opens or closes an emoticon keyboard fragment in the sample root each
 * time the image is clicked. Each click builds a new config with the iOS emoticon provider and a
 * listener that appends chosen emoticons to the field. The isKeyboardOpen flag decides whether to
 * add a new fragment or remove the one stored in the field, so the two must change together. The
 * send button logs the trimmed text.
 */
package com.belviro.myorder;

import android.os.Bundle;
import android.util.Log;
import android.widget.Toast;

import com.syrinia.emoticongifkeyboard.EmoticonGIFKeyboardFragment;
import com.syrinia.emoticongifkeyboard.emoticons.Emoticon;
import com.syrinia.emoticongifkeyboard.emoticons.EmoticonSelectListener;
import com.syrinia.emoticongifkeyboard.widget.EmoticonEditText;
import com.syrinia.emoticonpack.ios.IosEmoticonProvider;
import com.belviro.myorder.utils.MyActivity;

import java.util.Objects;

/**
 * Sample Activity with one {@link EmoticonEditText}; clicking the image toggles the
 * emoticon keyboard, and the send button logs the entered text.
 */
public class SampleActivity extends MyActivity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_sample);
        EmoticonEditText text = findViewById(R.id.sampleAct_etMessage);
        findViewById(R.id.sample_img).setOnClickListener(view -> {
            EmoticonGIFKeyboardFragment.EmoticonConfig config = new EmoticonGIFKeyboardFragment.EmoticonConfig()
                    .setEmoticonProvider(IosEmoticonProvider.create())
                    .setEmoticonSelectListener(new EmoticonSelectListener() {
                        @Override
                        public void emoticonSelected(Emoticon emoticon) {
                            // Builds the new text from the current content plus the emoticon's
                            // unicode, so the emoticon always goes at the end, not at the cursor.
                            text.setText(new StringBuilder(Objects.requireNonNull(text.getText())).append(emoticon.getUnicode()));
                        }

                        @Override
                        public void onBackSpace() {
                            Toast.makeText(SampleActivity.this, "back shud", Toast.LENGTH_SHORT).show();
                        }
                    });
            if (!isKeyboardOpen) {
                emoticonGIFKeyboardFragment = EmoticonGIFKeyboardFragment.getNewInstance(findViewById(R.id.sample_root)
                        , config, null);
                // Replace swaps out whatever fragment the sample root holds, and the tag lets the
                // fragment be found again by name.
                getSupportFragmentManager().beginTransaction().replace(R.id.sample_root, emoticonGIFKeyboardFragment, KEYBOARDFRG).commit();
                isKeyboardOpen = true;
            } else {
                // Removes the instance kept when the keyboard was opened, so this depends on that
                // branch having run first.
                getSupportFragmentManager().beginTransaction().remove(emoticonGIFKeyboardFragment).commit();
                isKeyboardOpen = false;
            }
        });
        findViewById(R.id.sample_send).setOnClickListener(view -> {
            Log.i("TEXTESH", "onClick: " + Objects.requireNonNull(text.getText()).toString().trim());
        });
    }

    /**
     * Starts false, so the first image click opens the keyboard, and each click after that flips
     * the state.
     */
    private boolean isKeyboardOpen = false;

    private static final String KEYBOARDFRG = "KEYBOARD";
    private EmoticonGIFKeyboardFragment emoticonGIFKeyboardFragment;
}
