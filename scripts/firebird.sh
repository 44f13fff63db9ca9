#!/usr/bin/env bash
# Installs (Debian firebird3.0-server) and starts a Firebird 3 server on 127.0.0.1:3050 for the
# main program, sets the SYSDBA password, and creates the two databases the installer used to
# ship (aliases BBGACA and BBGACC) empty in DIR, plus the control database's SERVICOS table.
# The rest of the schema is created by the program itself. Usage: scripts/firebird.sh [DIR]
set -euo pipefail
DIR=$(realpath -m "${1:-$(dirname "$0")/../run/dados}")
SENHA=masterkey
if ! command -v isql-fb >/dev/null; then
  apt-get update -qq && DEBIAN_FRONTEND=noninteractive apt-get install -y -qq firebird3.0-server >/dev/null
fi
CONF=/etc/firebird/3.0
sed -i -E 's/^#? *RemoteBindAddress *=.*/RemoteBindAddress = 127.0.0.1/; s/^#? *WireCrypt *=.*/WireCrypt = Enabled/' $CONF/firebird.conf
grep -q '^RemoteBindAddress' $CONF/firebird.conf || echo 'RemoteBindAddress = 127.0.0.1' >> $CONF/firebird.conf
sed -i '/^BBGAC[AC] *=/d' $CONF/databases.conf
printf 'BBGACA = %s/BBGACA.FDB\nBBGACC = %s/BBGACC.FDB\n' "$DIR" "$DIR" >> $CONF/databases.conf
mkdir -p "$DIR" && chown firebird:firebird "$DIR"
if ! (exec 3<>/dev/tcp/127.0.0.1/3050) 2>/dev/null; then
  echo "create or alter user SYSDBA password '$SENHA';" | \
    su firebird -s /bin/sh -c "isql-fb -q -user SYSDBA /var/lib/firebird/3.0/system/security3.fdb" >/dev/null
  mkdir -p /run/firebird3.0 && chown firebird:firebird /run/firebird3.0
  su firebird -s /bin/sh -c "/usr/sbin/fbguard -daemon -forever"
  for i in $(seq 1 50); do (exec 3<>/dev/tcp/127.0.0.1/3050) 2>/dev/null && break; sleep 0.2; done
fi
for BD in BBGACA BBGACC; do
  if [ ! -f "$DIR/$BD.FDB" ]; then
    echo "create database '127.0.0.1:$BD' user 'SYSDBA' password '$SENHA' default character set ISO8859_1;" \
      | isql-fb -q
  fi
done
isql-fb -q -user SYSDBA -password $SENHA 127.0.0.1:BBGACC <<'SQL' >/dev/null 2>&1 || true
CREATE TABLE SERVICOS (TX_IDFR_SRVC VARCHAR(20) NOT NULL PRIMARY KEY, TX_DCR VARCHAR(200),
  TX_VSR VARCHAR(20), TX_VSR_MIN VARCHAR(20), NR_TAM_PKGE BIGINT, TX_NM_PKGE VARCHAR(200),
  DT_PKGE TIMESTAMP, TX_USU VARCHAR(60), DT_DLOD TIMESTAMP, BLB_PKGE BLOB SUB_TYPE 0);
SQL
echo "Firebird on 127.0.0.1:3050, databases BBGACA and BBGACC in $DIR"
