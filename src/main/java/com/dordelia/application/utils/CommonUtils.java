/*
 * Builds Spring Data page requests from paging and sorting parameters and wraps results in the
 * TenantApiSuccess envelope used for responses. getPageable chooses descending, ascending or
 * unsorted paging. The handle methods fill success or failure envelopes, and buildResponseEntity
 * pairs an envelope with a status and fixed headers.
 */
package com.dordelia.application.utils;

import com.dordelia.application.exception.ResponseInfo;
import com.dordelia.application.exception.TenantApiSuccess;

import java.util.Collections;

import org.springframework.data.domain.PageRequest;
import org.springframework.data.domain.Pageable;
import org.springframework.data.domain.Sort;
import org.springframework.http.HttpHeaders;
import org.springframework.http.HttpStatus;
import org.springframework.http.ResponseEntity;

public final class CommonUtils {

    private CommonUtils() {
        throw new IllegalStateException("Utility class");
    }

    /**
     * Sorting is descending only when sort and order are both non-empty and order equals
     * DESCENDING ignoring case. For example, sort="name" with order="descending" gives name DESC,
     * while order="ASCENDING" or null gives name ASC. An empty sort ignores order entirely.
     * PageRequest.of throws IllegalArgumentException for a negative page or a size below one.
     */
    public static Pageable getPageable(int page, int size, String sort, String order) {
        Pageable sorted;
        if (sort != null && !sort.isEmpty() &&
            order != null && !order.isEmpty() &&
            order.equalsIgnoreCase(ApplicationUtils.DESCENDING)) {

            sorted = PageRequest.of(page, size, Sort.by(sort).descending());

        } else if (sort != null && !sort.isEmpty()) {

            sorted = PageRequest.of(page, size, Sort.by(sort));

        } else {

            sorted = PageRequest.of(page, size);

        }

        return sorted;
    }

    /**
     * Gives the same result as the unsorted branch of getPageable.
     */
    public static Pageable getPageableWithoutSorting(int page, int size){

        return PageRequest.of(page, size);
    }


    /**
     * The same two fixed headers are added to every response, whatever the status.
     */
    public static ResponseEntity<Object> buildResponseEntity(TenantApiSuccess tenantApiSuccess, HttpStatus status) {
        HttpHeaders headers = new HttpHeaders();
        headers.add("Custom-Header", "Custom-Value");
        headers.add("Another-Header", "Another-Value");

        return ResponseEntity.status(status)
                .headers(headers).body(tenantApiSuccess);
    }


    /**
     * Even a successful envelope carries an errorStatus object, copied from responseInfo's error
     * code and error message.
     */
    public static TenantApiSuccess handleApiSuccessResponse(ResponseInfo responseInfo, Object data) {
        return TenantApiSuccess.builder()
                .status(true)
                .type("Success")
                .message(responseInfo.getMessage())
                .errorStatus(TenantApiSuccess.ErrorStatusDTO.builder()
                        .errorCode(responseInfo.getErrorCode())
                        .errorMessage(responseInfo.getErrorMessage())
                        .build())
                .data(data)
                .build();
    }

    /**
     * Both failure builders set data to an empty map rather than null, so the field is always
     * present.
     */
    public static TenantApiSuccess handleApiFailueResponse(ResponseInfo responseInfo) {
        return TenantApiSuccess.builder()
                .status(false)
                .type("Failure")
                .message(responseInfo.getMessage())
                .errorStatus(TenantApiSuccess.ErrorStatusDTO.builder()
                        .errorCode(responseInfo.getErrorCode())
                        .errorMessage(responseInfo.getErrorMessage())
                        .build())
                .data(Collections.emptyMap())
                .build();
    }

    /**
     * Builds the same envelope as the ResponseInfo overload, for callers that already hold the
     * three strings.
     */
    public static TenantApiSuccess handleApiFailueResponse(String errorCode, String errorMessage, String message) {
        return TenantApiSuccess.builder()
                .status(false)
                .type("Failure")
                .message(message)
                .errorStatus(TenantApiSuccess.ErrorStatusDTO.builder()
                        .errorCode(errorCode)
                        .errorMessage(errorMessage)
                        .build())
                .data(Collections.emptyMap())
                .build();
    }
}
