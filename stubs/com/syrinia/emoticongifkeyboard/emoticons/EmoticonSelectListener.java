// Stand-in for the emoticon keyboard library's EmoticonSelectListener
// (com.syrinia.emoticongifkeyboard), which no registry serves. Told of each emoticon picked on the
// keyboard and of each press of its backspace key.
package com.syrinia.emoticongifkeyboard.emoticons;

public interface EmoticonSelectListener {

    void emoticonSelected(Emoticon emoticon);

    void onBackSpace();
}
