package com.milavio.data.backup;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

/**
 * One vCard file of a backup: the contacts of one account.
 */
public class VcardMetaData implements Serializable {
    @SerializedName("filename")
    private final String fileName;
    private String path;
    @SerializedName("download_url")
    private String downloadUrl;
    private final Account account;

    public VcardMetaData(String fileName, String path, Account account) {
        this.fileName = fileName;
        this.path = path;
        this.account = account;
    }

    public String getFileName() {
        return fileName;
    }

    public String getPath() {
        return path;
    }

    public void setPath(String path) {
        this.path = path;
    }

    public String getDownloadUrl() {
        return downloadUrl;
    }

    public Account getAccount() {
        return account;
    }

    public static class Account implements Serializable {
        @SerializedName("account_type")
        private final String accountType;
        private final String email;
        private final String name;
        @SerializedName("unique_id")
        private final String uniqueId;

        public Account(String accountType, String email, String name, String uniqueId) {
            this.accountType = accountType;
            this.email = email;
            this.name = name;
            this.uniqueId = uniqueId;
        }

        public String getAccountType() {
            return accountType;
        }

        public String getEmail() {
            return email;
        }

        public String getName() {
            return name;
        }

        public String getUniqueId() {
            return uniqueId;
        }
    }
}
