/*
 * Response envelope made by builder: an outcome flag, a type label, a message, a nested error code
 * and message, and a data payload.
 */
package com.dordelia.application.exception;

import lombok.Builder;
import lombok.Getter;

@Builder
@Getter
public class TenantApiSuccess {
    private boolean status;
    private String type;
    private String message;
    private ErrorStatusDTO errorStatus;
    private Object data;

    @Builder
    @Getter
    public static class ErrorStatusDTO {
        private String errorCode;
        private String errorMessage;
    }
}
