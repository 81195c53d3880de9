package com.unionpay.common.exception;

/**
 * interface which be used for save internal keys of message source.
 */
public interface ErrorMessageResourceKeys {
	/**
	 * Each value is turned into its decimal text and used as a key in the message bundles.
	 * Renumbering a constant changes which message is shown, and values must stay unique. Codes 1
	 * to 20 cover database and DAO failures, and 101 upward the connector layer. Both base
	 * exception classes implement this interface, so subclasses can use these names unqualified.
	 */
	public static final int BAS_DB_EXEC_SQL_STATEMENT = 1; // execute SQL statement failed.
	public static final int BAS_DB_CONNECTION_ERROR = 2; // cannot get database connection.
	public static final int BAS_DB_RECORD_ALREADY_EXIST = 3; //the record already exist.
	public static final int BAS_DB_RECORD_ADD_FAILED = 4; //add record failed.
	public static final int BAS_DB_RECORD_UPDATE_FAILED = 5; //update record failed.
	public static final int BAS_DB_RECORD_DELETE_FAILED = 6; //delete record failed.
	public static final int BAS_DB_RECORD_NOT_EXIST = 7; //record not exist.
	
    public static final int BAS_DAO_OBJECT_NOT_FOUND = 8; //cannot find the object from DB with specified KEY.
    public static final int BAS_DAO_CANNOT_REMOVE_SPECIFIED_ENTITYBEAN = 9; //cannot remove the specified entity bean.
    
    
    /* The kinds of DAO_CANNOT_EXEC_SQL_STATEMENT  */
    public static final int BAS_DAO_GENERAL_EXCEPTION = 10;		//General Exception
    public static final int BAS_DAO_CANNOT_EXEC_SQL_STATEMENT = 11; 	// cannot execute SQL statement.
    public static final int BAS_DAO_CANNOT_FIND_DATASOURCE = 12; 		//cannot find datasource.
    public static final int BAS_DAO_UNIQUE_CONSTRAINT_EXCEPTION = 13;	//data can not proceeded for breaking unique constraint
    public static final int BAS_DAO_INSERT_UPDATE_NULL_EXCEPTION = 14; 	// some column can not be null
    public static final int BAS_DAO_INSERT_UPATE_FOREIGN_KEY_EXCEPTION = 15; //foreign key constraint
    public static final int BAS_DAO_UNIQUE_INDEX_DUPLICATED_VALUE_EXCEPTION = 16; //unique index duplicate value error
    public static final int BAS_DAO_CHARACTER_RIGHT_TRUN_EXCPTION = 17; //characters right-truncation error
    public static final int BAS_DAO_NUMERIC_OUT_RANGE_EXCEPTION = 18; //numeric value out of range error
    public static final int BAS_DAO_INVALID_DATETIME_FORMAT_EXCEPTTION = 19; //invalid datetime format error
    public static final int BAS_DAO_NOT_CODED_CHARSET_EXCEPTION = 20; //not coded character set error
    
    
	public static final int BAS_CON_EMPTY_MESSAGE = 101; //empty message
	public static final int BAS_CON_CANNOT_LOAD_SERVICE_CONFIGURATION = 102; //cannot load service configuration
	
	public static final int BAS_CON_CANNOT_GET_WTC_CONNECTOR_FACTORY = 103;
	public static final int BAS_CON_WRONG_MESSAGE_FORMAT = 104; //message in wrong format
	public static final int BAS_CON_SEND_MESSAGE_FAILED = 105; //send message failed
	public static final int BAS_CON_TUXEDO_SERVICE_NOT_FOUND = 106; //tuxedo service not found
	public static final int BAS_CON_TUXEDO_SERVICE_TIMEOUT = 107; //tuxedo service timeout

}
