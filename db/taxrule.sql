-- Schema of the tax-rule model for PostgreSQL, which stands in for the Oracle database.
-- Re-runnable: psql -h localhost -U postgres -d test -f db/taxrule.sql
SET client_min_messages TO warning;
CREATE SCHEMA IF NOT EXISTS app;

CREATE TABLE IF NOT EXISTS app.app_tax_rule (
  tax_rule_id            integer   NOT NULL,
  tax_rule_sloc_id       integer   NOT NULL,
  tax_rule_desc          varchar,
  tax_rule_incl_type     varchar,
  tax_rule_strt_dt       timestamp,
  tax_rule_validity_dt   timestamp,
  tax_rule_round_logic   varchar,
  tax_rule_calc_round_to numeric,
  tax_rule_calc_round_pnt integer,
  usr_id_create          integer,
  usr_id_create_dt       timestamp DEFAULT localtimestamp,
  usr_id_mod             integer,
  usr_id_mod_dt          timestamp,
  tax_rule_finalised     varchar,
  tax_rule_actv          varchar,
  tax_type_tds           varchar,
  tax_rule_inst          integer,
  tax_ho_org_id          varchar   NOT NULL,
  tax_cld_id             varchar   NOT NULL,
  PRIMARY KEY (tax_rule_id, tax_rule_sloc_id, tax_ho_org_id, tax_cld_id)
);

CREATE TABLE IF NOT EXISTS app.app_tax_rule_line (
  tax_rule_id        integer   NOT NULL,
  tax_type_id        integer,
  tax_id             integer,
  tax_rule_sloc_id   integer   NOT NULL,
  tax_rule_slno      integer   NOT NULL,
  tax_rule_calc_rule varchar,
  usr_id_create      integer,
  usr_id_create_dt   timestamp DEFAULT localtimestamp,
  usr_id_mod         integer,
  usr_id_mod_dt      timestamp,
  tax_rule_priority  integer,
  amt                integer,
  tax_rule_calc_type varchar,
  tax_rule_bal_type  varchar,
  tax_rule_coa_id    integer,
  tax_rule_na_id     integer,
  tax_cld_id         varchar   NOT NULL,
  tax_ho_org_id      varchar   NOT NULL,
  PRIMARY KEY (tax_rule_id, tax_rule_sloc_id, tax_rule_slno, tax_cld_id, tax_ho_org_id),
  FOREIGN KEY (tax_rule_id, tax_rule_sloc_id, tax_ho_org_id, tax_cld_id)
    REFERENCES app.app_tax_rule (tax_rule_id, tax_rule_sloc_id, tax_ho_org_id, tax_cld_id)
);

-- Next serial number of a rule's lines: max + 1 among its saved lines, 1 when there is none.
CREATE OR REPLACE FUNCTION app.get_max_srno_tax_rule_line(p_rule_id integer, p_sloc_id integer,
                                                          p_ho_org_id varchar, p_cld_id varchar)
RETURNS numeric LANGUAGE sql AS $$
  SELECT (coalesce(max(tax_rule_slno), 0) + 1)::numeric FROM app.app_tax_rule_line
   WHERE tax_rule_id = p_rule_id AND tax_rule_sloc_id = p_sloc_id
     AND tax_ho_org_id = p_ho_org_id AND tax_cld_id = p_cld_id
$$;

-- Next priority of a rule's lines: max + 1 among its saved lines, 1 when there is none.
CREATE OR REPLACE FUNCTION app.get_max_priority_tax_rule_line(p_cld_id varchar, p_sloc_id integer,
                                                              p_ho_org_id varchar, p_rule_id integer)
RETURNS numeric LANGUAGE sql AS $$
  SELECT (coalesce(max(tax_rule_priority), 0) + 1)::numeric FROM app.app_tax_rule_line
   WHERE tax_rule_id = p_rule_id AND tax_rule_sloc_id = p_sloc_id
     AND tax_ho_org_id = p_ho_org_id AND tax_cld_id = p_cld_id
$$;
