#!/bin/bash
# Unpacks the support libraries' AARs (classes onto the class path, res beside the app's) and has
# Debian's aapt build R and the binary resources that Robolectric reads.
set -e
cd "$(dirname "$0")"
T=target
FRAMEWORK=/usr/share/android-framework-res/framework-res.apk
rm -rf "$T/aar-x" "$T/generated-sources/r"
mkdir -p "$T/aar-x" "$T/classes" "$T/generated-sources/r"
RES=(-S src/main/res)
PACKAGES=""
for aar in "$T"/aar/*.aar; do
    name=$(basename "$aar" .aar)
    dir="$T/aar-x/$name"
    unzip -q -o "$aar" -d "$dir"
    [ -f "$dir/classes.jar" ] && unzip -q -o "$dir/classes.jar" -d "$T/classes"
    if [ -d "$dir/res" ] && [ -n "$(ls -A "$dir/res")" ]; then
        RES+=(-S "$dir/res")
        pkg=$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$dir/AndroidManifest.xml" | head -1)
        PACKAGES="$PACKAGES${PACKAGES:+:}$pkg"
    fi
done
rm -rf "$T/classes/META-INF"
aapt package -f -m --auto-add-overlay --no-version-vectors \
    -M src/main/AndroidManifest.xml "${RES[@]}" -I "$FRAMEWORK" \
    --extra-packages "$PACKAGES" -J "$T/generated-sources/r" -F "$T/resources.ap_"
mkdir -p "$T/classes/com/android/tools"
cat > "$T/classes/com/android/tools/test_config.properties" <<PROPS
android_merged_manifest=$PWD/src/main/AndroidManifest.xml
android_resource_apk=$PWD/$T/resources.ap_
android_custom_package=com.callevan.beautyphoto
PROPS
