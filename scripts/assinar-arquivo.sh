#!/bin/sh
# Assina um arquivo pela tela do assinador (SwingCDGA3, 002_bb) com o token SoftHSM2 de teste
# (scripts/softhsm-token.sh), fazendo a parte do usuario: SIM, OK no certificado, PIN, OK, FECHAR;
# depois confere o <arquivo>.A3.REM gravado: Base64 de uma SignedData PKCS#7 com o conteudo do
# arquivo, que openssl cms -verify aceita com o certificado do token (cert.der na pasta do token)
# como o confiavel. O condutor da tela e' AssinaturaPelaTela, do codigo de teste de 002_bb.
# Com --applet SignApplet|SignFileApplet|CollectApplet abre essa applet no exemplo que faz a parte
# do navegador (ExemploNavegadorAssinador), que tambem faz a parte do usuario e imprime o que a
# applet entrega a pagina.
# Sem DISPLAY roda sob xvfb-run. Precisa de softhsm2, opensc, openssl (e xvfb sem display).
# Uso: scripts/assinar-arquivo.sh [arquivo]               (padrao: um remessa.REM feito na hora)
#      scripts/assinar-arquivo.sh --applet <applet> [arquivo]
set -e
cd "$(dirname "$0")/.."
RAIZ=$(pwd)
APPLET=
if [ "$1" = "--applet" ]; then APPLET=$2; shift 2; fi
PIN=${PIN:-1234}
PASTA=$RAIZ/002_bb/target/assinatura-exemplo
mkdir -p "$PASTA"
ARQUIVO=${1:-$PASTA/remessa.REM}
if [ -z "$1" ]; then
  printf '0REMESSA DE TESTE %s\n1000000000000012345000000001000\n9000002\n' "$(date +%Y%m%d%H%M%S)" > "$ARQUIVO"
fi

mvn -B -q install -DskipTests -pl 002_bb -am
mvn -B -q dependency:build-classpath -Dmdep.outputFile=target/cp-teste.txt -pl 002_bb
CP=$RAIZ/002_bb/target/test-classes:$RAIZ/002_bb/target/classes:$(cat 002_bb/target/cp-teste.txt)

eval "$(sh scripts/softhsm-token.sh "$PASTA/token" "$PIN" | tail -1)"
export SOFTHSM2_CONF LD_LIBRARY_PATH
[ -n "$DISPLAY" ] || XVFB="xvfb-run -a"

JAVA="java --limit-modules java.se,jdk.crypto.cryptoki --add-exports jdk.crypto.cryptoki/sun.security.pkcs11.wrapper=ALL-UNNAMED --add-opens jdk.crypto.cryptoki/sun.security.pkcs11.wrapper=ALL-UNNAMED -cp $CP"
if [ -n "$APPLET" ]; then
  exec $XVFB $JAVA br.com.bb.cdg.assinador.applet.ExemploNavegadorAssinador "$APPLET" "$PIN" "$ARQUIVO"
fi
exec $XVFB $JAVA br.com.bb.cdbb.apresentacao.AssinaturaPelaTela "$ARQUIVO" "$PIN"
