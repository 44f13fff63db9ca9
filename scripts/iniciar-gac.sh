#!/usr/bin/env bash
# Starts the main program (br.com.bb.plugins.gac.Iniciar) here: the Firebird server with the two databases
# (scripts/firebird.sh), the program's working folder RUN/gac (BBGAC.properties, plugins/, lib/), an Xvfb
# display when there is none, then the program with the classpath of module 006_gac.
# Usage: scripts/iniciar-gac.sh [program arguments]      (RUN defaults to ./run; set GAC_RUN to change it)
set -euo pipefail
RAIZ=$(cd "$(dirname "$0")/.." && pwd)
RUN=$(realpath -m "${GAC_RUN:-$RAIZ/run}")
TRAB=$RUN/gac

"$RAIZ/scripts/firebird.sh" "$RUN/dados"

# The working folder: the program reads and rewrites BBGAC.properties here and adds the jars of plugins/ and
# lib/ to its class loader; diretorio.banco (../dados) points at the folder of the databases.
mkdir -p "$TRAB/plugins" "$TRAB/lib"
[ -f "$TRAB/BBGAC.properties" ] || cp "$RAIZ/006_gac/src/main/resources/BBGAC.properties" "$TRAB/"
# the help page the Help menu opens in the browser (<program folder>/ajuda/gac/; a placeholder page)
[ -d "$TRAB/ajuda" ] || cp -r "$RAIZ/006_gac/src/main/ajuda" "$TRAB/"

# Module classes and the classpath of its dependencies (built once; rebuilt when the pom is newer).
if [ ! -f "$RAIZ/006_gac/target/classes/br/com/bb/plugins/gac/Iniciar.class" ]; then
  (cd "$RAIZ" && mvn -B -q install -DskipTests -pl 006_gac -am)
fi
CP_DEP=$RUN/gac.classpath
if [ ! -s "$CP_DEP" ] || [ "$RAIZ/006_gac/pom.xml" -nt "$CP_DEP" ]; then
  (cd "$RAIZ" && mvn -B -q dependency:build-classpath -Dmdep.outputFile="$CP_DEP" -pl 006_gac)
fi
# The working folder comes first: the program looks for a writable BBGAC.properties at the classpath root.
CP="$TRAB:$RAIZ/006_gac/target/classes:$(cat "$CP_DEP")"

XVFB_PID=
if [ -z "${DISPLAY:-}" ]; then
  export DISPLAY=:${GAC_DISPLAY:-99}
  Xvfb "$DISPLAY" -screen 0 1280x1024x24 -nolisten tcp >/dev/null 2>&1 &
  XVFB_PID=$!
  trap '[ -n "$XVFB_PID" ] && kill "$XVFB_PID" 2>/dev/null' EXIT
  sleep 1
fi

# The debit module (005): built here when missing, and left as "Atualizar sistema" leaves a downloaded module
# (jar in temp/, row with the package in BBGACC.SERVICOS) by the program's own save, so this start asks to
# install it (run once; nothing is done when the control database already has the row).
JAR_DBT=$RAIZ/005_dbt/target/bbdbt.jar
[ -f "$JAR_DBT" ] || (cd "$RAIZ" && mvn -B -q -o install -DskipTests -pl 005_dbt -am)

cd "$TRAB"
JAVA_OPCOES=(
  --add-opens java.base/java.lang=ALL-UNNAMED
  --add-opens java.base/java.lang.reflect=ALL-UNNAMED
  --add-opens java.base/java.util=ALL-UNNAMED
  --add-opens java.base/java.net=ALL-UNNAMED
  --add-opens java.desktop/java.awt=ALL-UNNAMED
  --add-opens java.desktop/javax.swing=ALL-UNNAMED
  -Dorg.firebirdsql.jdbc.defaultConnectionEncoding=ISO8859_1
)
java "${JAVA_OPCOES[@]}" -cp "$CP" "$RAIZ/scripts/InstalarModuloLocal.java" "$JAR_DBT"
# the signer's PKCS#11 wrapper (stubs' iaik.pkcs.pkcs11 over the JDK's sun.security.pkcs11.wrapper), as 006's tests
# run it; the token is found through SOFTHSM2_CONF and LD_LIBRARY_PATH when exported (README, SoftHSM2)
PKCS11=(
  --add-exports jdk.crypto.cryptoki/sun.security.pkcs11.wrapper=ALL-UNNAMED
  --add-opens jdk.crypto.cryptoki/sun.security.pkcs11.wrapper=ALL-UNNAMED
)
java "${JAVA_OPCOES[@]}" "${PKCS11[@]}" -cp "$CP" br.com.bb.plugins.gac.Iniciar "$@"
