package com.syrinia.emoticonpack.ios;

import com.belviro.myorder.R;

import java.util.HashMap;
import java.util.Map;

/**
 * The emoticons of the iOS pack: each emoticon's unicode mapped to the drawable resource of its
 * icon. IosEmoticonProvider answers from this map.
 */
final class EmoticonList {

    static final Map<String, Integer> EMOTICONS = new HashMap<>();

    static {
        EMOTICONS.put("\uD83D\uDE00", R.drawable.emoji_grinning);   // grinning face
        EMOTICONS.put("\uD83D\uDE02", R.drawable.emoji_joy);        // face with tears of joy
        EMOTICONS.put("\uD83D\uDE0D", R.drawable.emoji_heart_eyes); // smiling face with heart-eyes
        EMOTICONS.put("\uD83D\uDE22", R.drawable.emoji_cry);        // crying face
        EMOTICONS.put("\uD83D\uDE21", R.drawable.emoji_angry);      // pouting face
        EMOTICONS.put("\uD83D\uDC4D", R.drawable.emoji_thumbs_up);  // thumbs up
    }

    private EmoticonList() {
    }
}
