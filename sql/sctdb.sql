-- Tables of the SCT production database that the programs read and write.
-- Run after stubs/oracle.sql on a new database (README).

CREATE TABLE locns (
  username VARCHAR2(30) NOT NULL,
  locn     NUMBER(3)    NOT NULL
);

CREATE TABLE items (
  ser_no       NUMBER(14) PRIMARY KEY,
  ctype        VARCHAR2(40),
  entry_date   DATE,
  assembled    VARCHAR2(3),
  passed       VARCHAR2(3),
  mfr_ser_no   VARCHAR2(40),
  initls       VARCHAR2(10),
  locn_name    VARCHAR2(40),
  mfr          VARCHAR2(40),
  receipt_date DATE,
  owner        VARCHAR2(30) DEFAULT USER
);

CREATE SEQUENCE S_SHIP_NO;

CREATE TABLE ship (
  ship_no        NUMBER(10) PRIMARY KEY,
  ship_date      DATE,
  carrier        VARCHAR2(40),
  locn_name      VARCHAR2(40),
  dest_locn_name VARCHAR2(40),
  initls         VARCHAR2(10),
  dest_initls    VARCHAR2(10),
  confirm_date   DATE,
  ship_ref       VARCHAR2(80),
  carrier_ref    VARCHAR2(80),
  no_packs       NUMBER(6),
  gross_wt       NUMBER(8)
);

CREATE TABLE ship_items (
  ship_no NUMBER(10),
  ser_no  NUMBER(14),
  recvd   VARCHAR2(3)
);

CREATE TABLE item_images (
  name   VARCHAR2(255),
  data   BLOB,
  url    VARCHAR2(255),
  ser_no NUMBER(14),
  title  VARCHAR2(255)
);

CREATE SEQUENCE S_TEST_NO;

CREATE TABLE tests (
  test_no   NUMBER(10) PRIMARY KEY,
  ser_no    NUMBER(14),
  test_name VARCHAR2(40),
  test_date DATE,
  passed    VARCHAR2(3),
  problem   VARCHAR2(3),
  locn_name VARCHAR2(40),
  initls    VARCHAR2(10),
  run_no    VARCHAR2(40)
);

CREATE TABLE test_images (
  name    VARCHAR2(255),
  data    BLOB,
  url     VARCHAR2(255),
  test_no NUMBER(10),
  title   VARCHAR2(255)
);

CREATE TABLE test_rawdata (
  test_no  NUMBER(10),
  filename VARCHAR2(255),
  raw_data BLOB
);

CREATE TABLE test_comments (
  test_no  NUMBER(10),
  comments VARCHAR2(4000)
);

CREATE TABLE test_defects (
  test_no     NUMBER(10),
  defect_name VARCHAR2(40),
  chan_1st    NUMBER(6),
  chan_last   NUMBER(6),
  url         VARCHAR2(255)
);

CREATE TABLE test_weblinks (
  test_no     NUMBER(10),
  description VARCHAR2(255),
  url         VARCHAR2(255)
);

CREATE TABLE tstdetivs (
  test_no     NUMBER(10),
  temperature NUMBER,
  il150       NUMBER,
  il350       NUMBER,
  annealtime  NUMBER,
  dose_rate   NUMBER,
  raw_data    BLOB
);

-- One row a value of the sections that hold value lists; a number goes to num_value, any other
-- value to str_value.
CREATE TABLE test_values (
  test_no   NUMBER(10),
  section   VARCHAR2(20),
  pos       NUMBER(6),
  num_value NUMBER,
  str_value VARCHAR2(255)
);

CREATE TABLE test_scaninfos (
  test_no    NUMBER(10),
  point_type VARCHAR2(40),
  n_points   NUMBER
);

CREATE TABLE tstabcds (
  test_no        NUMBER(10),
  machinename    VARCHAR2(40),
  onlinesoftrev  VARCHAR2(40),
  offlinesoftrev VARCHAR2(40),
  firmwarerev    VARCHAR2(40),
  prfflg         VARCHAR2(40),
  digflg         VARCHAR2(40),
  dpp            VARCHAR2(40)
);

CREATE TABLE tstabcdchans (
  test_no    NUMBER(10),
  channum    NUMBER(6),
  status     NUMBER(6),
  statusv    NUMBER(6),
  gain       NUMBER,
  "OFFSET"   NUMBER,
  noise      NUMBER,
  trdacslope NUMBER,
  trdacerr   NUMBER
);

CREATE TABLE tstdetmfrs (
  test_no      NUMBER(10),
  temperature  NUMBER,
  il150        NUMBER,
  il350        NUMBER,
  substrorigin VARCHAR2(40),
  substrorient VARCHAR2(40),
  substrrupper NUMBER,
  substrrlower NUMBER,
  thickness    NUMBER(6),
  vdep         NUMBER,
  rbiasupper   NUMBER,
  rbiaslower   NUMBER
);

CREATE TABLE tstdetvdeps (
  test_no     NUMBER(10),
  temperature NUMBER,
  raddose     NUMBER,
  annealtime  NUMBER,
  vdep        NUMBER
);

CREATE TABLE tstdetalstrrs (
  test_no     NUMBER(10),
  temperature NUMBER,
  raddose     NUMBER,
  annealtime  NUMBER,
  alstrr      NUMBER,
  alstrr_sd   NUMBER
);

CREATE TABLE tstdetbiasrs (
  test_no     NUMBER(10),
  temperature NUMBER,
  raddose     NUMBER,
  annealtime  NUMBER,
  biasr       NUMBER,
  biasr_sd    NUMBER
);

CREATE TABLE tstdetccplgs (
  test_no     NUMBER(10),
  temperature NUMBER,
  raddose     NUMBER,
  annealtime  NUMBER,
  ccplg       NUMBER,
  ccplg_sd    NUMBER
);

CREATE TABLE tstdetistrcs (
  test_no     NUMBER(10),
  temperature NUMBER,
  raddose     NUMBER,
  annealtime  NUMBER,
  istrc       NUMBER,
  istrc_sd    NUMBER
);

CREATE TABLE tstdetflatvs (
  test_no     NUMBER(10),
  temperature NUMBER,
  raddose     NUMBER,
  annealtime  NUMBER,
  flatv       NUMBER
);

CREATE TABLE tstdetileaks (
  test_no     NUMBER(10),
  temperature NUMBER,
  raddose     NUMBER,
  annealtime  NUMBER,
  ileak       NUMBER
);

CREATE TABLE tstdetimprs (
  test_no     NUMBER(10),
  temperature NUMBER,
  raddose     NUMBER,
  annealtime  NUMBER,
  impr        NUMBER
);

CREATE TABLE tstmodxys (
  test_no     NUMBER(10),
  mhx         NUMBER,
  mhy         NUMBER,
  msx         NUMBER,
  msy         NUMBER,
  midxf       NUMBER,
  midyf       NUMBER,
  sepf        NUMBER,
  sepb        NUMBER,
  stereo      NUMBER,
  a1          NUMBER,
  a2          NUMBER,
  a3          NUMBER,
  a4          NUMBER,
  machine     VARCHAR2(40),
  temperature NUMBER
);

CREATE TABLE tstmodzs (
  test_no     NUMBER(10),
  zavef       NUMBER,
  zaveb       NUMBER,
  zmaxf       NUMBER,
  zminf       NUMBER,
  zmaxb       NUMBER,
  zminb       NUMBER,
  zrmsf       NUMBER,
  zrmsb       NUMBER,
  machine     VARCHAR2(40),
  zarray      VARCHAR2(4000),
  temperature NUMBER
);
