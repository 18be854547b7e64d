#!/bin/bash
# Does for Maven what Android's build does: puts the classes of the AARs (copied to target/aar by
# maven-dependency-plugin) into target/classes, links their res/ with the app's own through
# Debian's aapt2 into R classes and the resource apk, and writes the test_config.properties that
# Robolectric reads to find that apk and the manifest.
set -euo pipefail
cd "$(dirname "$0")/.."
target=$PWD/target
framework=/usr/share/android-framework-res/framework-res.apk
rm -rf "$target/aar-res" "$target/generated-sources/r"
mkdir -p "$target/aar-res" "$target/generated-sources/r" "$target/classes/com/android/tools"

overlays=()
packages=()
for aar in "$target"/aar/*.aar; do
    name=$(basename "$aar" .aar)
    dir=$target/aar-res/$name
    unzip -qo "$aar" -d "$dir"
    if [ -f "$dir/classes.jar" ]; then
        unzip -qo "$dir/classes.jar" -d "$target/classes"
    fi
    if [ -d "$dir/res" ] && [ -n "$(ls -A "$dir/res")" ]; then
        aapt2 compile --dir "$dir/res" -o "$dir/res.zip"
        overlays+=(-R "$dir/res.zip")
        packages+=("$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$dir/AndroidManifest.xml" | head -n 1)")
    fi
done

aapt2 compile --dir src/main/res -o "$target/aar-res/app.zip"
aapt2 link -I "$framework" --manifest src/main/AndroidManifest.xml --auto-add-overlay \
    --extra-packages "$(IFS=:; echo "${packages[*]}")" \
    "${overlays[@]}" -R "$target/aar-res/app.zip" \
    --java "$target/generated-sources/r" -o "$target/app.apk"

cat > "$target/classes/com/android/tools/test_config.properties" <<EOF
android_merged_manifest=$PWD/src/main/AndroidManifest.xml
android_resource_apk=$target/app.apk
android_custom_package=com.jalrorex.shopping
EOF
