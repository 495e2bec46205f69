package com.belviro.myorder.models;

/**
 * Wraps a single file-type string so it can be passed as one object; a setter lets the value be
 * replaced later.
 */
public class ChooseFileType {

    String fileType;

    public void setFileType(String fileType) {
        this.fileType = fileType;
    }

    public String getFileType() {
        return fileType;
    }

    public ChooseFileType(String fileType) {
        this.fileType = fileType;
    }
}
