#!/usr/bin/env bash
# The resources step of the Maven build (called by maven-antrun-plugin in generate-sources):
# puts each AAR's classes where both compilers and the tests see them, compiles the app's and the
# libraries' resources with Debian's aapt, writes R for the app and every library package, the
# resources apk and the test_config.properties through which Robolectric finds them.
set -euo pipefail
framework=${1:-/usr/share/android-framework-res/framework-res.apk}
target=${2:-target}
aars=$target/aars
mkdir -p $target/classes $target/test-classes/com/android/tools

for aar in "$target"/aar-files/*.aar; do
  dir=$aars/$(basename "$aar" .aar)
  [ -d "$dir" ] || { mkdir -p "$dir" && unzip -qo "$aar" -d "$dir"; }
done

res_args=()
packages=()
for dir in "$aars"/*/; do
  for jar in "$dir"/classes.jar "$dir"/libs/*.jar; do
    if [ -f "$jar" ]; then unzip -qo "$jar" -d $target/classes; fi
  done
  if [ -d "$dir/res" ]; then
    # aapt 1 rejects three forms that newer libraries use; rewrite them on the unpacked copies
    find "$dir/res" -path '*/values*/*.xml' -exec sed -i -E \
      -e 's#<id name="([^"]*)"\s*/>#<item type="id" name="\1"/>#g' \
      -e 's#<attr format="[^"]*" name="(android:[^"]*)"#<attr name="\1"#g' {} +
    find "$dir/res" -path '*/layout*/*.xml' -exec sed -i -e 's#"@id/#"@+id/#g' {} +
    res_args+=(-S "$dir/res")
  fi
  if [ -f "$dir/AndroidManifest.xml" ]; then
    packages+=("$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$dir/AndroidManifest.xml" | head -n 1)")
  fi
done

extra=$(printf '%s\n' "${packages[@]}" | sort -u | paste -sd: -)
assets=src/main/assets
mkdir -p $assets
aapt package -f -m --auto-add-overlay --no-version-vectors \
  -M src/main/AndroidManifest.xml -S src/main/res "${res_args[@]}" -A $assets \
  -I "$framework" -J $target/src --extra-packages "$extra" -F $target/resources.apk

root=$(pwd)
cat > $target/test-classes/com/android/tools/test_config.properties <<PROPS
android_merged_manifest=$root/src/main/AndroidManifest.xml
android_resource_apk=$(cd $target && pwd)/resources.apk
android_merged_assets=$root/$assets
android_custom_package=com.norrorio.yaolian.international
PROPS
