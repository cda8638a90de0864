#!/usr/bin/env bash
# Unpacks the AAR libraries that maven-dependency-plugin copied to target/aar (their classes into
# target/classes), then runs aapt over src/main/res and each AAR's res/: it writes R.java for the app
# and for each library package, and target/resources.ap_, the resource package Robolectric loads.
set -euo pipefail
cd "$(dirname "$0")/.."
out=target
rm -rf "$out/aar-x" "$out/generated-sources/r"
mkdir -p "$out/aar-x" "$out/generated-sources/r" "$out/classes"
res=(-S src/main/res)
pkgs=()
for aar in "$out"/aar/*.aar; do
    [ -e "$aar" ] || continue
    dir="$out/aar-x/$(basename "$aar" .aar)"
    mkdir -p "$dir"
    unzip -qo "$aar" -d "$dir"
    for jar in "$dir/classes.jar" "$dir"/libs/*.jar; do
        [ -f "$jar" ] && unzip -qo "$jar" -d "$out/classes"
    done
    if [ -d "$dir/res" ] && [ -n "$(ls -A "$dir/res")" ]; then
        # aapt rejects <id name="x"/> in values; the same id as an item it takes.
        find "$dir/res" -path '*/values*' -name '*.xml' \
            -exec sed -i -E 's#<id name="([^"]*)"[[:space:]]*/>#<item type="id" name="\1"/>#g' {} +
        res+=(-S "$dir/res")
        pkgs+=("$(sed -nE 's/.*package="([^"]+)".*/\1/p' "$dir/AndroidManifest.xml" | head -n 1)")
    fi
done
assets=()
[ -d src/main/assets ] && assets=(-A src/main/assets)
extra=()
[ ${#pkgs[@]} -gt 0 ] && extra=(--extra-packages "$(IFS=:; echo "${pkgs[*]}")")
aapt package -f -m --auto-add-overlay -M src/main/AndroidManifest.xml "${res[@]}" "${assets[@]}" \
    -I /usr/share/android-framework-res/framework-res.apk "${extra[@]}" \
    -J "$out/generated-sources/r" -F "$out/resources.ap_"
