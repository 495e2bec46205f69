/*
 * Carries a chat message request. One constructor sends text with a file URL and type and leaves
 * the receiver null. The other sends text to a receiver with type NoFile and no file URL. Both set
 * id to 0.
 */
package com.belviro.myorder.models;

/*
جهت ارسال ریکوست پیام
 */
public class SendMessageRequest {
    private String message,reciverUserIdFk;
    int id;
    private String fileUrl;
    private String type;

    public SendMessageRequest(String message, String fileUrl, String type) {
        this.message = message;
        this.fileUrl = fileUrl;
        this.type=type;
        this.id=0;
    }

    public SendMessageRequest(String message, String reciverUserIdFk) {
        this.message = message;
        this.reciverUserIdFk = reciverUserIdFk;
        type="NoFile";
        this.id=0;
    }

    /**
     * Joins the parts with no separator; for example, a null fileUrl and the message hi give file
     * nulltext hi.
     */
    @Override
    public String toString() {
        return "file "+fileUrl+
                "text "+message;
    }
}
