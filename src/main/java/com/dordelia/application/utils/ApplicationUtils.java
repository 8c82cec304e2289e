/*
 * Shared string constants: sort-order names, log message templates whose {} placeholders are
 * filled by logger arguments, and not-found error prefixes.
 */
package com.dordelia.application.utils;

public final class ApplicationUtils {

    /**
     * Throwing here means even reflective instantiation fails, keeping the class a pure constant
     * holder.
     */
    private ApplicationUtils() {
        throw new IllegalStateException("Utility class");
    }

    /**
     * CommonUtils.getPageable compares order against DESCENDING ignoring case; ASCENDING gets no
     * special check there, since any other order already sorts ascending.
     */
    public static final String DESCENDING = "DESCENDING";
    public static final String ASCENDING = "ASCENDING";


    public static final String LOGS_PAGINATION = "page : {}, size : {}, sort : {}, order : {}";
    public static final String LOGS_PAGINATION_PAGE = "page : {}";
    public static final String LOGS_PAGINATION_SIZE = "size : {}";
    public static final String LOGS_PAGINATION_ORDER = "order : {}";
    public static final String LOGS_PAGINATION_SORT = "sort : {}";
    public static final String LOGS_ENTITY_DELETE_MESSAGE = "Success: Deleted";


    /**
     * Each prefix ends with a space so the missing id can be appended directly.
     */
    public static final String CALLBACK_MASTER_ERROR_MESSAGE_1 = "CallbackMaster not found with Id: ";

    public static final String FEATURE_MASTER_ERROR_MESSAGE_1 = "FeatureMaster not found with Id: ";

    public static final String TENANT_CALLBACK_ERROR_MESSAGE_1 = "TenantCallbackConfig not found with Id: ";
}
