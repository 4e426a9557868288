#!/usr/bin/env bash
# Makes the stand-in server's self-signed certificate for every name in hosts (keystore.p12) and the
# trust store that runs and tests use (truststore.p12). Run again after a name is added to hosts.
set -euo pipefail
cd "$(dirname "$0")"
san=$(awk '{print "dns:" $2}' hosts | paste -sd, -)
rm -f keystore.p12 truststore.p12 standin.crt
keytool -genkeypair -alias standin -keyalg RSA -keysize 2048 -validity 3650 -dname "CN=stand-in server" \
  -ext "SAN=$san" -storetype PKCS12 -keystore keystore.p12 -storepass standin -keypass standin
keytool -exportcert -alias standin -keystore keystore.p12 -storepass standin -file standin.crt
keytool -importcert -noprompt -alias standin -file standin.crt -storetype PKCS12 -keystore truststore.p12 -storepass standin
rm standin.crt
