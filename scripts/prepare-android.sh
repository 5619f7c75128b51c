#!/usr/bin/env bash
# Build step run by Maven (generate-sources): unpacks the AARs that Maven fetched into the class
# paths, makes R for the app and its libraries with Debian's aapt, the socket protocol's Java with
# Debian's protoc, writes Robolectric's test_config.properties and the stub servers' key pair
# (trusted by the test JVMs).
set -euo pipefail
base=$(cd "$(dirname "$0")/.." && pwd)
t=$base/target
mkdir -p "$t/classes" "$t/test-classes/com/android/tools" "$t/generated-sources/r" "$t/aar"
res_args=(-S "$base/src/main/res")
pkgs=()
for aar in "$t"/aars/*.aar; do
  name=$(basename "$aar" .aar)
  dir=$t/aar/$name
  if [ ! -d "$dir" ]; then
    mkdir -p "$dir"
    unzip -q -o "$aar" -d "$dir"
    dest=$t/classes
    case $name in androidx.test*) dest=$t/test-classes ;; esac
    if [ -f "$dir/classes.jar" ]; then unzip -q -o "$dir/classes.jar" -d "$dest" -x 'META-INF/*' || [ $? = 11 ]; fi
  fi
  # The androidx AARs repeat the support library's resources: only their classes are used.
  case $name in androidx.*) continue ;; esac
  if [ -d "$dir/res" ] && [ -n "$(ls -A "$dir/res")" ]; then res_args+=(-S "$dir/res"); fi
  if [ -s "$dir/R.txt" ]; then
    pkgs+=("$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$dir/AndroidManifest.xml" | head -1)")
  fi
done
extra=$(IFS=:; echo "${pkgs[*]}")
aapt package -f -m --auto-add-overlay --no-version-vectors \
  -M "$base/src/main/AndroidManifest.xml" \
  -I /usr/share/android-framework-res/framework-res.apk \
  "${res_args[@]}" -A "$base/src/main/assets" \
  -J "$t/generated-sources/r" --extra-packages "$extra" \
  -F "$t/resources.ap_"
mkdir -p "$t/generated-sources/proto"
protoc --proto_path="$base/src/main/proto" --java_out="$t/generated-sources/proto" "$base"/src/main/proto/*.proto
cat > "$t/test-classes/com/android/tools/test_config.properties" <<PROPS
android_merged_manifest=$base/src/main/AndroidManifest.xml
android_resource_apk=$t/resources.ap_
android_merged_assets=$base/src/main/assets
android_custom_package=cn.ralsavex.videoleap
PROPS
ks=$t/stub-keystore.p12
if [ ! -f "$ks" ]; then
  san=$(sed -n 's/^127\.[0-9.]*[[:space:]]\+//p' "$base/stubs/hosts" | tr ' ' '\n' | grep . | sed 's/^/dns:/' | paste -sd,)
  keytool -genkeypair -alias stub -keyalg RSA -keysize 2048 -validity 3650 -dname CN=localhost \
    -ext "SAN=$san,dns:localhost,ip:127.0.0.1" -storetype PKCS12 -keystore "$ks" \
    -storepass changeit -keypass changeit >/dev/null 2>&1
  keytool -exportcert -alias stub -keystore "$ks" -storepass changeit -file "$t/stub.cer" >/dev/null 2>&1
  keytool -importcert -noprompt -alias ca -file "$t/stub.cer" -keystore "$ks" -storepass changeit >/dev/null 2>&1
fi
