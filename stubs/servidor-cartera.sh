#!/usr/bin/env bash
# Stand-in for the branch's PostgreSQL server: starts a fresh local PostgreSQL on port 5433 with
# the database ofinasi7 (stubs/cartera.sql) and the sample collector cobrador7, password clave7.
set -e
PATH=$(ls -d /usr/lib/postgresql/*/bin | tail -1):$PATH
D=/tmp/ofinasi7-pg
[ -d $D ] && runuser -u postgres -- pg_ctl -D $D stop -m fast >/dev/null 2>&1 || true
rm -rf $D && install -d -o postgres $D
runuser -u postgres -- initdb -D $D --auth-local=trust --auth-host=scram-sha-256 >/dev/null
runuser -u postgres -- pg_ctl -D $D -l $D/log -w -o "-p 5433 -k $D -c listen_addresses=localhost" start >/dev/null
psql="runuser -u postgres -- psql -q -v ON_ERROR_STOP=1 -h $D -p 5433"
$psql -c "CREATE DATABASE ofinasi7" -c "CREATE ROLE cobrador7 LOGIN PASSWORD 'clave7'"
$psql -d ofinasi7 -f - -c "GRANT SELECT ON cartera TO cobrador7" < "$(dirname "$0")/cartera.sql"
