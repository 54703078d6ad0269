package com.dratalia.net.storage.data.license;

import com.dratalia.net.storage.errors.LicenseException;

/** The licence being checked in is not checked out any more (server error 443). */
public class LicenseCheckedInException extends LicenseException {

    public LicenseCheckedInException(String message, int errorCode) {
        super(message, errorCode);
    }
}
