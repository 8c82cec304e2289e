/*
 * Tests the static helpers in CommonUtils: page requests with optional sorting, success and
 * failure envelopes built from an error code, error message and message, and a response entity
 * that wraps an envelope with a status and headers.
 */
package com.dordelia.application.utils;

import static org.assertj.core.api.Assertions.assertThat;

import com.dordelia.application.exception.ResponseInfo;
import com.dordelia.application.exception.TenantApiSuccess;
import com.fasterxml.jackson.databind.ObjectMapper;

import java.util.List;
import java.util.Map;

import org.junit.jupiter.api.Test;
import org.springframework.data.domain.Pageable;
import org.springframework.data.domain.Sort;
import org.springframework.http.HttpStatus;
import org.springframework.http.ResponseEntity;

class CommonUtilsTest {

    @Test
    void pageablesSortOnlyWhenASortFieldIsGiven() {
        // The literal "descending" gives a descending sort, and the ASCENDING constant an
        // ascending one.
        assertThat(CommonUtils.getPageable(2, 10, "name", "descending").getSort())
                .isEqualTo(Sort.by("name").descending());
        assertThat(CommonUtils.getPageable(2, 10, "name", ApplicationUtils.ASCENDING).getSort())
                .isEqualTo(Sort.by("name").ascending());
        // An empty sort field leaves the page unsorted even with a direction given, while page 2
        // and size 10 pass through unchanged.
        Pageable unsorted = CommonUtils.getPageable(2, 10, "", ApplicationUtils.DESCENDING);
        assertThat(unsorted.getSort().isSorted()).isFalse();
        assertThat(List.of(unsorted.getPageNumber(), unsorted.getPageSize())).containsExactly(2, 10);
        // Page 3 of size 5 must equal a plain unsorted Pageable.ofSize(5).withPage(3).
        assertThat(CommonUtils.getPageableWithoutSorting(3, 5)).isEqualTo(Pageable.ofSize(5).withPage(3));
    }

    @Test
    void envelopesCarryTheOutcome() {
        ResponseInfo info = new ResponseInfo("E1", "bad input", "Saved");
        // A success still copies the message and both error fields from ResponseInfo, and returns
        // the data list as given.
        TenantApiSuccess success = CommonUtils.handleApiSuccessResponse(info, List.of(1));
        assertThat(success.isStatus()).isTrue();
        assertThat(List.of(success.getType(), success.getMessage(), success.getErrorStatus().getErrorCode(),
                success.getErrorStatus().getErrorMessage(), success.getData()))
                .containsExactly("Success", "Saved", "E1", "bad input", List.of(1));

        // Both failure overloads, from ResponseInfo or from code, error message and message in
        // that order, must give the same envelope with type "Failure" and an empty map rather than
        // null as data.
        for (TenantApiSuccess failure : List.of(CommonUtils.handleApiFailueResponse(info),
                CommonUtils.handleApiFailueResponse("E1", "bad input", "Saved"))) {
            assertThat(failure.isStatus()).isFalse();
            assertThat(List.of(failure.getType(), failure.getMessage(), failure.getErrorStatus().getErrorCode(),
                    failure.getErrorStatus().getErrorMessage(), failure.getData()))
                    .containsExactly("Failure", "Saved", "E1", "bad input", Map.of());
        }
    }

    @Test
    void responseEntityAnswersWithTheGivenStatusAndWritesTheEnvelope() throws Exception {
        TenantApiSuccess failure = CommonUtils.handleApiFailueResponse("E1", "bad input", "Rejected");
        ResponseEntity<Object> response = CommonUtils.buildResponseEntity(failure, HttpStatus.BAD_REQUEST);

        assertThat(response.getStatusCode()).isEqualTo(HttpStatus.BAD_REQUEST);
        // Besides the given status, the response must carry these two fixed headers.
        assertThat(response.getHeaders().getFirst("Custom-Header")).isEqualTo("Custom-Value");
        assertThat(response.getHeaders().getFirst("Another-Header")).isEqualTo("Another-Value");
        // The exact JSON fixes the key order, the nested errorStatus object and the empty data map
        // written as {}.
        assertThat(new ObjectMapper().writeValueAsString(response.getBody())).isEqualTo(
                "{\"status\":false,\"type\":\"Failure\",\"message\":\"Rejected\","
                        + "\"errorStatus\":{\"errorCode\":\"E1\",\"errorMessage\":\"bad input\"},\"data\":{}}");
    }
}
