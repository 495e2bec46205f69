/*
 * Robolectric tests for three samples: the emoticon keyboard on SampleActivity, the lookup table
 * of IosEmoticonProvider, and the bottom bar on CurveButtonTestActivity. Every UI step goes
 * through the local click helper, which drains the main looper after the click, so posted work has
 * run before the asserts read views, toasts and log lines.
 */
package com.belviro.myorder.samples;

import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;

import com.belviro.myorder.R;
import com.belviro.myorder.SampleActivity;
import com.belviro.myorder.ui.activity.CurveButtonTestActivity;
import com.syrinia.emoticonpack.ios.IosEmoticonProvider;

import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowToast;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class SamplesTest {

    /**
     * Both strings serve as view tags on the keyboard and as provider keys. The tests expect
     * GRINNING to be known and PARTY to be unknown, both on the keyboard and in the provider.
     */
    private static final String GRINNING = "\uD83D\uDE00";
    private static final String PARTY = "\uD83C\uDF89";

    @Test
    public void theImageTogglesTheKeyboardWhosePickIsAppendedAndSent() {
        SampleActivity sample = Robolectric.buildActivity(SampleActivity.class).setup().get();
        EditText text = sample.findViewById(R.id.sampleAct_etMessage);
        ViewGroup root = sample.findViewById(R.id.sample_root);
        // The spaces around the text show that a pick is appended to the field as it stands. The
        // send check below expects the logged message without the leading space.
        text.setText(" Hi ");

        // Opening the keyboard adds its keys under sample_root, where they are found by tag rather
        // than by id.
        click(sample.findViewById(R.id.sample_img));
        assertNotNull(root.findViewWithTag(GRINNING));
        assertNull(root.findViewWithTag(PARTY));
        click(root.findViewWithTag(GRINNING));
        assertEquals(" Hi " + GRINNING, text.getText().toString());
        ArrayList<View> backspace = new ArrayList<>();
        // The backspace key has no id here, so it is found by its content description. The test
        // expects a toast from it and does not check the field afterwards.
        root.findViewsWithText(backspace, "backspace", View.FIND_VIEWS_WITH_CONTENT_DESCRIPTION);
        click(backspace.get(0));
        assertEquals("back shud", ShadowToast.getTextOfLatestToast());

        click(sample.findViewById(R.id.sample_send));
        List<ShadowLog.LogItem> logs = ShadowLog.getLogsForTag("TEXTESH");
        // Only the newest entry for the tag is compared, so earlier log lines for that tag do not
        // affect the result.
        assertEquals("onClick: Hi " + GRINNING, logs.get(logs.size() - 1).msg);

        // A second tap on the same image closes the keyboard and leaves the root with no children.
        click(sample.findViewById(R.id.sample_img));
        assertEquals(0, root.getChildCount());
    }

    @Test
    public void theIosProviderAnswersFromItsList() {
        IosEmoticonProvider provider = IosEmoticonProvider.create();
        assertTrue(provider.hasEmoticonIcon(GRINNING));
        // A known string maps to its drawable resource; an unknown one gives -1 rather than an
        // exception.
        assertEquals(R.drawable.emoji_grinning, provider.getIcon(GRINNING));
        assertFalse(provider.hasEmoticonIcon(PARTY));
        assertEquals(-1, provider.getIcon(PARTY));
    }

    @Test
    public void theBarSampleShowsItsThreeItems() {
        CurveButtonTestActivity sample = Robolectric.buildActivity(CurveButtonTestActivity.class).setup().get();
        ViewGroup bar = sample.findViewById(R.id.test_bottom);
        assertEquals(3, bar.getChildCount());
        // The bar items carry Integer tags 2 to 4. findViewWithTag compares tags with equals, so
        // the autoboxed loop value matches them.
        for (int id = 2; id <= 4; id++) assertNotNull(bar.findViewWithTag(id));
    }

    /**
     * performClick runs the listener synchronously, and idling the main looper then runs anything
     * that listener posted.
     */
    private static void click(View view) {
        view.performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }
}
