#!/usr/bin/env bash
# Unpacks the AARs that Maven copied, puts their classes on the class paths, and makes R and
# target/resources.ap_ with Debian's aapt (v1), for the app package and every library package.
set -euo pipefail
base="$1"; target="$2"; framework="$3"
aar="$target/aar"
mkdir -p "$aar" "$target/classes" "$target/test-classes/com/android/tools" "$target/generated-sources/r"

unpack() { # $1 = folder of .aar files, $2 = where their classes go
  for f in "$1"/*.aar; do
    [ -e "$f" ] || continue
    d="$aar/$(basename "$f" .aar)"
    if [ ! -d "$d" ]; then
      mkdir -p "$d" && unzip -qo "$f" -d "$d"
      if [ -d "$d/res" ]; then
        # three rewrites that Debian's aapt needs to read these AARs' resources
        find "$d/res" -path '*/values*' -name '*.xml' -exec perl -0pi -e \
          's/<id name="/<item type="id" name="/g; s/<attr format="[^"]*" (name="android:)/<attr $1/g; s/(<attr name="android:[^"]*")\s+format="[^"]*"/$1/g' {} +
        find "$d/res" -path '*/layout*' -name '*.xml' -exec perl -pi -e 's/"\@id\//"\@+id\//g' {} +
      fi
    fi
    for j in "$d"/classes.jar "$d"/libs/*.jar; do
      if [ -e "$j" ]; then unzip -qo "$j" -d "$2" -x 'META-INF/*'; fi
    done
  done
}
unpack "$target/aar-files/main" "$target/classes"
unpack "$target/aar-files/test" "$target/test-classes"

res=(-S "$base/src/main/res")
if [ -d "$base/stubs/android/res" ]; then res+=(-S "$base/stubs/android/res"); fi
packages="com.huawei.weplayer:com.huawei.base"
# the AARs of this build (kept in a list, for runs of this script alone after Maven removed the copies)
if [ -d "$target/aar-files/main" ]; then
  (cd "$target/aar-files/main" && ls *.aar) > "$aar/current.txt"
fi
for f in $(cat "$aar/current.txt"); do
  d="$aar/$(basename "$f" .aar)"
  if [ -d "$d/res" ] && [ -n "$(ls -A "$d/res")" ]; then res+=(-S "$d/res"); fi
  p=$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$d/AndroidManifest.xml" | head -1)
  if [ -n "$p" ]; then packages="$packages:$p"; fi
done
assets=()
if [ -d "$base/src/main/assets" ]; then assets=(-A "$base/src/main/assets"); fi
aapt package -f -m --auto-add-overlay --no-crunch -M "$base/src/main/AndroidManifest.xml" -I "$framework" \
  "${res[@]}" "${assets[@]}" -J "$target/generated-sources/r" -F "$target/resources.ap_" \
  --extra-packages "$packages"

cat > "$target/test-classes/com/android/tools/test_config.properties" <<PROPS
android_merged_manifest=$base/src/main/AndroidManifest.xml
android_resource_apk=$target/resources.ap_
android_custom_package=com.xp.pledge
PROPS

# A key pair for the backend stand-in, naming every host in stubs/hosts, and a trust store for the tests.
if [ ! -f "$target/backend.p12" ]; then
  san=$(awk '!/^#/ && NF>1 {printf "%sdns:%s", (n++ ? "," : ""), $2}' "$base/stubs/hosts")
  keytool -genkeypair -storetype PKCS12 -keystore "$target/backend.p12" -storepass changeit -alias backend \
    -keyalg RSA -keysize 2048 -validity 3650 -dname "CN=backend stand-in" -ext "SAN=$san" >/dev/null 2>&1
  keytool -exportcert -keystore "$target/backend.p12" -storepass changeit -alias backend -file "$target/backend.cer" >/dev/null 2>&1
  keytool -importcert -noprompt -storetype PKCS12 -keystore "$target/truststore.p12" -storepass changeit \
    -alias backend -file "$target/backend.cer" >/dev/null 2>&1
fi

# Maven copies the AARs again on the next build; removing them keeps a changed version from leaving stale ones.
rm -rf "$target/aar-files"
