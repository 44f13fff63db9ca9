#!/usr/bin/env bash
# Starts the receivables program (004: ControleRecebimentosDeTerceiros.main) here: its folder
# DIR (default ./run/recebimentos: dados/ with BBDBT.mdb, created on the first start, classes/ with
# the .bbz containers, arquivos/, temp/, transf/remessa|retorno|contrato/ ...), an Xvfb display when
# there is none (installed with apt-get if missing), then the program with the classpath of module
# 004_plugins. Usage: scripts/iniciar-recebimentos.sh [DIR]      (a new DIR starts from nothing)
set -euo pipefail
RAIZ=$(cd "$(dirname "$0")/.." && pwd)
DIR=$(realpath -m "${1:-$RAIZ/run/recebimentos}")
mkdir -p "$DIR"

# Module classes (with the .bbz built into target/classes) and the classpath of the dependencies.
if [ ! -f "$RAIZ/004_plugins/target/classes/xmldbt.bbz" ] || [ ! -f "$RAIZ/003_plugins/target/classes/xmlinfra.bbz" ]; then
  (cd "$RAIZ" && mvn -B -q install -DskipTests -pl 004_plugins -am)
fi
CP_DEP=$RAIZ/run/recebimentos.classpath
mkdir -p "$(dirname "$CP_DEP")"
if [ ! -s "$CP_DEP" ] || [ "$RAIZ/003_plugins/pom.xml" -nt "$CP_DEP" ] || [ "$RAIZ/004_plugins/pom.xml" -nt "$CP_DEP" ]; then
  (cd "$RAIZ" && mvn -B -q dependency:build-classpath -Dmdep.outputFile="$CP_DEP" -pl 004_plugins)
fi
# The sibling modules' classes in place of their jars from the local repository, after DIR/classes,
# where the version update unpacks the classes of a newer version.
CP="$DIR/classes:$RAIZ/004_plugins/target/classes:$RAIZ/003_plugins/target/classes:$RAIZ/stubs/target/classes:$(cat "$CP_DEP")"
# The update writes each class of a newer version into its package folder under DIR/classes, as in the
# installed program's layout: the package folders of the program's classes stand there.
mkdir -p "$DIR/classes"
for M in 004_plugins 003_plugins; do (cd "$RAIZ/$M/target/classes" && find br -type d -exec mkdir -p "$DIR/classes/{}" \;); done

if [ -z "${DISPLAY:-}" ]; then
  command -v Xvfb >/dev/null || { apt-get update -qq && DEBIAN_FRONTEND=noninteractive apt-get install -y -qq xvfb >/dev/null; }
  export DISPLAY=:${RECEBIMENTOS_DISPLAY:-98}
  Xvfb "$DISPLAY" -screen 0 1280x1024x24 -nolisten tcp >/dev/null 2>&1 &
  XVFB_PID=$!
  trap '[ -n "$XVFB_PID" ] && kill "$XVFB_PID" 2>/dev/null' EXIT
  sleep 1
fi

# The update server stand-in (br.com.bb.stubs.recebimentos.ServidorAtualizacaoPlugins) is reached as
# the HTTP proxy: RECEBIMENTOS_ATUALIZACAO=<porta> (on 127.0.0.1).
PROXY=()
if [ -n "${RECEBIMENTOS_ATUALIZACAO:-}" ]; then
  PROXY=(-Dhttp.proxyHost=127.0.0.1 -Dhttp.proxyPort="$RECEBIMENTOS_ATUALIZACAO")
fi

cd "$DIR"
java -Dplugins.diretorio="$DIR" -Dfile.encoding=UTF-8 "${PROXY[@]}" \
  -cp "$CP" br.com.bb.plugins.controle.recebimentosdeterceiros.ControleRecebimentosDeTerceiros
