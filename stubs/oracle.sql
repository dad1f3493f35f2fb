-- STAND-IN for the server-side pieces the code calls and the project does not own
-- (see stubs/oracle/jdbc/driver/OracleDriver.java). Both are plain pass-throughs.
CREATE SCHEMA IF NOT EXISTS DBMS_SESSION;
CREATE ALIAS IF NOT EXISTS DBMS_SESSION.SET_ROLE FOR 'oracle.jdbc.driver.OracleDriver.setRole';
CREATE ALIAS IF NOT EXISTS O$DEGEN FOR 'oracle.jdbc.driver.OracleDriver.degen';
