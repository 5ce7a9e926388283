#!/usr/bin/env bash
# Build step run by Maven (generate-sources): unpacks the AAR libraries, makes R with Debian's aapt from
# src/main/res, the manifest and the libraries' resources, packs the resource APK that Robolectric reads,
# and writes Robolectric's test_config.properties. Needs the packages aapt and android-framework-res.
set -euo pipefail
cd "$(dirname "$0")/.."
T=target
FRAMEWORK=/usr/share/android-framework-res/framework-res.apk
mkdir -p $T/classes $T/test-classes $T/aar/unpacked $T/generated-sources/r $T/test-config/com/android/tools

unpack() { # aar, classes folder
    local aar=$1 dest=$T/aar/unpacked/$(basename "$1" .aar)
    if [ ! -f "$dest/.done" ] || [ "$aar" -nt "$dest/.done" ]; then
        rm -rf "$dest"; mkdir -p "$dest"
        unzip -q -o "$aar" -d "$dest"
        if [ -f "$dest/classes.jar" ]; then unzip -q -o "$dest/classes.jar" -d "$2" -x 'META-INF/*'; fi
        # aapt v1 reads <id name="x"/> wrongly: write it as an item
        find "$dest/res" -path '*/values*/*.xml' -exec sed -i -E 's#<id name="([^"]*)"\s*/>#<item type="id" name="\1"/>#g' {} + 2>/dev/null || true
        touch "$dest/.done"
    fi
}

RES_ARGS=(); PKGS=()
for aar in $T/aar/main/*.aar; do
    unpack "$aar" $T/classes
    dest=$T/aar/unpacked/$(basename "$aar" .aar)
    if [ -d "$dest/res" ] && [ -n "$(ls -A "$dest/res")" ]; then RES_ARGS+=(-S "$dest/res"); fi
    if [ -s "$dest/R.txt" ]; then
        PKGS+=("$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$dest/AndroidManifest.xml" | head -1)")
    fi
done
for aar in $T/aar/all/*.aar; do
    [ -f "$T/aar/main/$(basename "$aar")" ] || unpack "$aar" $T/test-classes
done

GEN=$T/aapt-r; rm -rf $GEN; mkdir -p $GEN
EXTRA=$(IFS=:; echo "${PKGS[*]}")
aapt package -f -m --auto-add-overlay --no-version-vectors \
    -M src/main/AndroidManifest.xml -S src/main/res -A src/main/assets "${RES_ARGS[@]}" \
    -I $FRAMEWORK -J $GEN -F $T/huanguantong.ap_ ${EXTRA:+--extra-packages $EXTRA}
# Copy R only where it changed, so that javac does not rebuild everything each time.
(cd $GEN && find . -name '*.java') | while read -r f; do
    mkdir -p "$(dirname "$T/generated-sources/r/$f")"
    cmp -s "$GEN/$f" "$T/generated-sources/r/$f" || cp "$GEN/$f" "$T/generated-sources/r/$f"
done

cat > $T/test-config/com/android/tools/test_config.properties.new <<PROPS
android_merged_manifest=$PWD/src/main/AndroidManifest.xml
android_resource_apk=$PWD/$T/huanguantong.ap_
android_custom_package=com.hb712.huanguantong
PROPS
cmp -s $T/test-config/com/android/tools/test_config.properties.new $T/test-config/com/android/tools/test_config.properties \
    || mv $T/test-config/com/android/tools/test_config.properties.new $T/test-config/com/android/tools/test_config.properties
rm -f $T/test-config/com/android/tools/test_config.properties.new
