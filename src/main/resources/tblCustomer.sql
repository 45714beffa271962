CREATE SCHEMA IF NOT EXISTS db_accessadmin;
CREATE TABLE IF NOT EXISTS db_accessadmin.tblCustomer(
    CustId VARCHAR PRIMARY KEY,
    CustName VARCHAR,
    Address VARCHAR,
    mobno VARCHAR,
    EmailId VARCHAR,
    ProductId VARCHAR
);
