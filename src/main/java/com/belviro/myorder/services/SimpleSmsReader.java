/*
 * Listens for incoming SMS broadcasts and forwards each message part to the default EventBus as an
 * SMSModel holding the sender address and body text.
 */
package com.belviro.myorder.services;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.telephony.SmsMessage;
import android.util.Log;

import com.belviro.myorder.models.SMSModel;

import org.greenrobot.eventbus.EventBus;

public class SimpleSmsReader extends BroadcastReceiver {

    private String msgBody;

    @Override
    public void onReceive(Context context, Intent intent) {
        Log.i("READ SHUDAM AZ Simple", "On Recieve kaar kard");
        // Broadcasts with any other action are ignored.
        if (intent.getAction().equals("android.provider.Telephony.SMS_RECEIVED")) {
            Bundle bundle = intent.getExtras();
            if (bundle != null) {
                // Any exception inside the loop is swallowed, so parts after a failing one are not
                // posted.
                try {
                    // The pdus extra holds one raw PDU per part, so a message split into several
                    // parts is posted as several events, each carrying only its own part's text.
                    Object[] pdus = (Object[]) bundle.get("pdus");
                    final SmsMessage[] messages = new SmsMessage[pdus.length];
                    for (int i = 0; i < messages.length; i++) {
                        messages[i] = SmsMessage.createFromPdu((byte[]) pdus[i]);
                        String msg_from = messages[i].getOriginatingAddress();
                        msgBody = messages[i].getMessageBody();
                        Log.i("READ SHUDAM AZ Simple", "onReceive: from" + msg_from);
                        EventBus.getDefault().post(new SMSModel(msg_from, msgBody));

                    }
                } catch (Exception e) {
                }
            }
        }
    }
}
