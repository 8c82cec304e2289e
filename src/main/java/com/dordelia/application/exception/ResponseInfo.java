/*
 * Holds an error code, an error message and a plain message for building response envelopes.
 */
package com.dordelia.application.exception;

import lombok.AllArgsConstructor;
import lombok.Data;

@Data
@AllArgsConstructor
public class ResponseInfo {
    private String errorCode;
    private String errorMessage;
    private String message;
}
