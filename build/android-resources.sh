#!/usr/bin/env bash
# Puts the served AARs' classes on the class path, and makes R and the resources apk with aapt
# (called by the pom at generate-sources; see ../shared/NOTES.md).
set -euo pipefail
cd "$(dirname "$0")/.."
root=$(pwd)
t=${1:-$root/target}
mkdir -p $t/classes $t/test-classes $t/aar-res $t/generated-sources/aapt $t/generated-test-resources/com/android/tools
unpack() { # aar, class folder
    local tmp; tmp=$(mktemp -d)
    unzip -q -o "$1" -d "$tmp"
    [ -f "$tmp/classes.jar" ] && unzip -q -o "$tmp/classes.jar" -d "$2" -x 'META-INF/*' 2>/dev/null || [ $? -eq 11 ]
    for j in "$tmp"/libs/*.jar; do [ -f "$j" ] && { unzip -q -o "$j" -d "$2" -x 'META-INF/*' 2>/dev/null || [ $? -eq 11 ]; }; done
    if [ -d "$tmp/res" ] && [ -n "$(ls -A "$tmp/res")" ]; then
        local name; name=$(basename "$1" .aar)
        rm -rf "$t/aar-res/$name"; mkdir -p "$t/aar-res/$name"
        cp -r "$tmp/res" "$t/aar-res/$name/res"
        sed -n 's/.*package="\([^"]*\)".*/\1/p' "$tmp/AndroidManifest.xml" | head -1 > "$t/aar-res/$name/package"
    fi
    rm -rf "$tmp"
}
for a in $t/aars/*.aar; do unpack "$a" $t/classes; done
for a in $t/test-aars/*.aar; do [ -f "$a" ] && unpack "$a" $t/test-classes; done

args=(-S src/main/res)
pkgs=()
for d in $t/aar-res/*/; do
    args+=(-S "$d/res")
    pkgs+=("$(cat "$d/package")")
done
assets=()
[ -d src/main/assets ] && assets=(-A src/main/assets)
aapt package -f -m --auto-add-overlay --no-version-vectors -M src/main/AndroidManifest.xml \
    -I /usr/share/android-framework-res/framework-res.apk "${args[@]}" "${assets[@]}" \
    --extra-packages "$(IFS=:; echo "${pkgs[*]}")" -J $t/generated-sources/aapt -F $t/resources.ap_

{
    echo "android_merged_manifest=$root/src/main/AndroidManifest.xml"
    echo "android_resource_apk=$t/resources.ap_"
    [ -d src/main/assets ] && echo "android_merged_assets=$root/src/main/assets"
    echo "android_custom_package=com.cyvotix.czpowerpile"
} > $t/generated-test-resources/com/android/tools/test_config.properties
