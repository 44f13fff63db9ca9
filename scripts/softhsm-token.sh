#!/bin/sh
# Creates a SoftHSM2 token standing in for the A3 smart card/token of the signer (002_bb):
# a 2048-bit RSA key pair and a certificate whose SubjectAltName carries the ICP otherName
# 2.16.76.1.3.1 (birth date, CPF, PIS, RG: what IcpUtils.loadCertData reads) and whose policy
# is under 2.16.76.1.2.3 (A3, IcpUtils.isA3). Private key, public key and certificate share
# CKA_LABEL and CKA_ID, as the signer looks the keys up by them.
# The module is exposed as <dir>/lib/libaetpkss.so, one of the names MultiSigner loads.
# Needs the Debian packages softhsm2, opensc (pkcs11-tool) and openssl.
# Usage: scripts/softhsm-token.sh [dir [pin]]   (default dir target/softhsm, pin 1234)
# Then:  export SOFTHSM2_CONF=<dir>/softhsm2.conf LD_LIBRARY_PATH=<dir>/lib
# Set VALIDADE_DIAS=-1 for an already expired certificate.
set -e
DIR=$(mkdir -p "${1:-target/softhsm}" && cd "${1:-target/softhsm}" && pwd)
PIN=${2:-1234}
ROTULO="TITULAR TESTE"
MODULO=/usr/lib/softhsm/libsofthsm2.so
[ -f "$MODULO" ] || MODULO=$(ls /usr/lib/*/softhsm/libsofthsm2.so | head -1)

rm -rf "$DIR/tokens" && mkdir -p "$DIR/tokens" "$DIR/lib"
printf 'directories.tokendir = %s/tokens\nobjectstore.backend = file\nlog.level = ERROR\n' "$DIR" > "$DIR/softhsm2.conf"
export SOFTHSM2_CONF="$DIR/softhsm2.conf"
softhsm2-util --init-token --free --label a3-teste --pin "$PIN" --so-pin 87654321 >/dev/null

# nascimento ddmmaaaa + CPF + PIS + RG + orgao/UF
DADOS="01011980123456789011098765432100000123456SSPSP"
cat > "$DIR/cert.cnf" <<CNF
[req]
distinguished_name = dn
prompt = no
[dn]
CN = $ROTULO:12345678901
O = ICP-Brasil
C = BR
[ext]
basicConstraints = CA:FALSE
keyUsage = critical, digitalSignature, nonRepudiation, keyEncipherment
subjectAltName = otherName:2.16.76.1.3.1;UTF8:$DADOS
certificatePolicies = 2.16.76.1.2.3.1
CNF
openssl genrsa -out "$DIR/chave.pem" 2048 2>/dev/null
if [ "${VALIDADE_DIAS:-365}" -lt 0 ]; then
  # certificado vencido: validade de 2001 a 2002
  openssl req -new -key "$DIR/chave.pem" -config "$DIR/cert.cnf" -out "$DIR/cert.csr"
  : > "$DIR/index.txt"; echo 01 > "$DIR/serial"
  printf '[ca]\ndefault_ca = teste\n[teste]\ndatabase = %s/index.txt\nnew_certs_dir = %s\nserial = %s/serial\ndefault_md = sha256\npolicy = pol\n[pol]\ncommonName = supplied\norganizationName = optional\ncountryName = optional\n' \
    "$DIR" "$DIR" "$DIR" > "$DIR/ca.cnf"
  openssl ca -batch -notext -config "$DIR/ca.cnf" -selfsign -keyfile "$DIR/chave.pem" -in "$DIR/cert.csr" \
    -startdate 20010101000000Z -enddate 20020101000000Z -extfile "$DIR/cert.cnf" -extensions ext -out "$DIR/cert.pem" 2>/dev/null
  openssl x509 -in "$DIR/cert.pem" -outform DER -out "$DIR/cert.der"
  rm -f "$DIR"/index.txt* "$DIR"/serial* "$DIR/ca.cnf" "$DIR/cert.pem" "$DIR"/01.pem
else
  openssl req -new -x509 -key "$DIR/chave.pem" -config "$DIR/cert.cnf" -extensions ext \
    -days "${VALIDADE_DIAS:-365}" -outform DER -out "$DIR/cert.der"
fi
openssl pkcs8 -topk8 -nocrypt -in "$DIR/chave.pem" -outform DER -out "$DIR/chave.der"
openssl rsa -in "$DIR/chave.pem" -pubout -outform DER -out "$DIR/publica.der" 2>/dev/null

P11="pkcs11-tool --module $MODULO --login --pin $PIN --id 01 --label"
$P11 "$ROTULO" --write-object "$DIR/chave.der" --type privkey --usage-sign >/dev/null
$P11 "$ROTULO" --write-object "$DIR/publica.der" --type pubkey --usage-sign >/dev/null
$P11 "$ROTULO" --write-object "$DIR/cert.der" --type cert >/dev/null
rm -f "$DIR/chave.pem" "$DIR/chave.der" "$DIR/cert.csr"

ln -sf "$MODULO" "$DIR/lib/libaetpkss.so"
echo "export SOFTHSM2_CONF=$DIR/softhsm2.conf LD_LIBRARY_PATH=$DIR/lib"
