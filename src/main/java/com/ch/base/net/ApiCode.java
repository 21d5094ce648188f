/*
 * Groups integer status constants in nested classes: server response codes, an authorization code,
 * and local transport error codes. The nested classes hold only compile-time constants, so values
 * are read as ApiCode.ResponseCode.SUCCESS without creating any instance.
 */
package com.ch.base.net;

public class ApiCode {

    public class ResponseCode {
        /**
         * Default success code read by ApiClient; ApiClient.setSuccessCode can replace it.
         */
        public static final int SUCCESS = 200;
        public static final int BAD_REQUEST = 10400;
        public static final int NOT_FOUND = 10404;
        public static final int SERVER_BUSY = 10901;
        /**
         * Used by BaseCallback.onEmpty to report a response with no content.
         */
        public static final int EMPTY_RESPONSE = 90101;
        public static final int TIMEOUT = 90102;
        public static final int NETWORK_ERROR = 90001;
        public static final int NO_NETWORK = 90002;
        public static final int PARSE_ERROR = 90003;
        public static final int UNKNOWN_ERROR = 90004;
        public static final int TOKEN_INVALID = 10100;

        public static final int VERSION_TOO_OLD = 19001;
        public static final int VERSION_UPDATE = 19002;
        public static final int FORCE_UPDATE = 19003;
        public static final int MAINTENANCE = 19004;
    }

    public class AuthCode {
        public static final int UNAUTHORIZED = 401;
    }

    public class ErrorCode {

        public static final int OK = 200;
        /**
         * Negative values keep these local errors apart from the positive server codes.
         */
        public static final int ERR_CONNECT = -101;
        public static final int ERR_TIMEOUT = -102;
        public static final int ERR_PARSE = -103;
        public static final int ERR_UNKNOWN = -104;
        public static final int ERR_CANCELLED = -201;
    }

}
