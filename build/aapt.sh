#!/bin/bash
# Makes the AARs that Maven copied to target/aar usable: their classes go onto the class path
# (androidx.test ones onto the test class path only), one aapt v1 run makes R for the app and each
# AAR package plus the resource apk, and Robolectric is told where to find them.
set -e
cd "$(dirname "$0")/.."
T=$PWD/target
rm -rf "$T/aar-x" "$T/gen" && mkdir -p "$T/aar-x" "$T/gen" "$T/classes" "$T/test-classes/com/android/tools"
RES=() PKGS=()
for aar in "$T"/aar/*.aar; do
    x="$T/aar-x/$(basename "$aar" .aar)"
    unzip -qo "$aar" -d "$x"
    out="$T/classes"
    case "$aar" in */androidx.test*) out="$T/test-classes" ;; esac
    for jar in "$x"/classes.jar "$x"/libs/*.jar; do [ -f "$jar" ] && unzip -qo "$jar" -d "$out"; done
    [ "$out" = "$T/classes" ] || continue
    if [ -d "$x/res" ]; then
        sed -i 's#<id name="\([^"]*\)"[^>]*/>#<item type="id" name="\1"/>#g' "$x"/res/values*/*.xml 2>/dev/null || true
        RES+=(-S "$x/res")
    fi
    PKGS+=("$(grep -o 'package="[^"]*"' "$x/AndroidManifest.xml" | cut -d'"' -f2)")
done
aapt package -f -m --auto-add-overlay -M src/main/AndroidManifest.xml -S src/main/res "${RES[@]}" \
    -I /usr/share/android-framework-res/framework-res.apk --extra-packages "$(IFS=:; echo "${PKGS[*]}")" \
    -J "$T/gen" -F "$T/resources.ap_"
cat > "$T/test-classes/com/android/tools/test_config.properties" <<PROPS
android_resource_apk=$T/resources.ap_
android_merged_manifest=$PWD/src/main/AndroidManifest.xml
android_custom_package=cn.client.app
PROPS
